/*
 * A picture view whose image matrix is driven by two-finger scale and one-finger drag from the
 * nested ScaleDragDetector. The detector turns touch events into onScale and onDrag calls back
 * into the view. fit() sets the matrix to a centred whole-picture fit and resets scale to 1, and
 * the gesture callbacks only post changes onto that matrix. The scale field is the zoom over the
 * fitted picture, not the matrix's own scale. While it is above 1 or a scale gesture runs, the
 * parent is asked not to intercept.
 */
package com.galvedex.news.ui.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.galvedex.news.ui.photoview.gestures.GestureDetector;
import com.galvedex.news.ui.photoview.gestures.OnGestureListener;

/**
 * A picture that zooms with two fingers (1x to 4x) and pans while zoomed. At 1x it leaves
 * drags to its parent, so a pager around it still turns.
 */
public class PhotoView extends ImageView implements OnGestureListener {
	/**
	 * Holds the fitted base plus every zoom and pan since the last fit(); each change is posted
	 * onto it, never rebuilt.
	 */
	private final Matrix matrix = new Matrix();
	private final GestureDetector detector;
	/**
	 * Zoom relative to the fitted picture, kept within 1 to 4 by onScale.
	 */
	private float scale = 1;

	public PhotoView(Context context) {
		this(context, null);
	}

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// MATRIX scale type is needed for setImageMatrix to take effect.
		setScaleType(ScaleType.MATRIX);
		detector = new ScaleDragDetector(context);
		detector.setOnGestureListener(this);
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		boolean changed = super.setFrame(l, t, r, b);
		// fit() returns early while the width is 0, so the first real frame is where a picture set
		// earlier gets fitted.
		if (changed) fit();
		return changed;
	}

	@Override
	public void setImageDrawable(android.graphics.drawable.Drawable drawable) {
		super.setImageDrawable(drawable);
		fit();
	}

	/** Fits the picture into the view, centred, at 1x. */
	private void fit() {
		if (getDrawable() == null || getWidth() == 0) return;
		float dw = getDrawable().getIntrinsicWidth(), dh = getDrawable().getIntrinsicHeight();
		if (dw <= 0 || dh <= 0) return;
		// Picks the smaller ratio so the whole picture shows; e.g. view 1080x1920, picture 540x540
		// gives s = min(2, 3.56) = 2, a 1080x1080 image moved down by (1920 - 1080) / 2 = 420.
		float s = Math.min(getWidth() / dw, getHeight() / dh);
		matrix.reset();
		matrix.postScale(s, s);
		matrix.postTranslate((getWidth() - dw * s) / 2, (getHeight() - dh * s) / 2);
		scale = 1;
		setImageMatrix(matrix);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean handled = detector.onTouchEvent(ev);
		// At 1x nothing is requested, so a pager around the view can still take horizontal drags.
		if (scale > 1 || detector.isScaling()) getParent().requestDisallowInterceptTouchEvent(true);
		return handled;
	}

	@Override
	public void onDrag(float dx, float dy) {
		// Panning only applies while zoomed in.
		if (scale <= 1) return;
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}

	@Override
	public void onFling(float startX, float startY, float velocityX, float velocityY) {
	}

	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		// Clamps the new zoom; e.g. scale 3.5 with factor 1.3 gives 4.55, held at 4, and then the
		// matrix is scaled by 4 / 3.5, about 1.14, around the focus.
		float next = Math.max(1, Math.min(4, scale * scaleFactor));
		if (next == 1) {
			// Back at 1x the picture is refitted, which also drops any pan left over from zooming.
			fit();
			return;
		}
		matrix.postScale(next / scale, next / scale, focusX, focusY);
		scale = next;
		setImageMatrix(matrix);
	}

	/** Two-finger scale and one-finger drag, reported to the listener. */
	private static class ScaleDragDetector implements GestureDetector {
		private final ScaleGestureDetector scaleDetector;
		private OnGestureListener listener;
		private float lastX, lastY;

		ScaleDragDetector(Context context) {
			scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
				@Override
				public boolean onScale(ScaleGestureDetector d) {
					if (listener != null) listener.onScale(d.getScaleFactor(), d.getFocusX(), d.getFocusY());
					return true;
				}
			});
		}

		@Override
		public boolean onTouchEvent(MotionEvent ev) {
			// Fed first so that isInProgress() is current when the move below is judged.
			scaleDetector.onTouchEvent(ev);
			switch (ev.getActionMasked()) {
				case MotionEvent.ACTION_DOWN:
					lastX = ev.getX();
					lastY = ev.getY();
					break;
				case MotionEvent.ACTION_MOVE:
					// Drag deltas come from the last stored point, and moves during a scale
					// gesture are not reported as drags.
					if (!scaleDetector.isInProgress() && listener != null) listener.onDrag(ev.getX() - lastX, ev.getY() - lastY);
					lastX = ev.getX();
					lastY = ev.getY();
					break;
				case MotionEvent.ACTION_POINTER_UP:
					// When a finger lifts, the stored point moves to a finger still down (index 1
					// if index 0 lifted, otherwise 0), so the next move does not jump.
					int rest = ev.getActionIndex() == 0 ? 1 : 0;
					lastX = ev.getX(rest);
					lastY = ev.getY(rest);
					break;
			}
			// Always consumes, so the rest of the gesture keeps arriving.
			return true;
		}

		@Override
		public boolean isScaling() {
			return scaleDetector.isInProgress();
		}

		@Override
		public void setOnGestureListener(OnGestureListener listener) {
			this.listener = listener;
		}
	}
}
