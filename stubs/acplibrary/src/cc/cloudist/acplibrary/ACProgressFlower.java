// Stand-in for ACProgressLite (cc.cloudist.acplibrary, not the real library): the "flower" progress dialog is a
// plain dialog holding a spinning ProgressBar on the builder's background colour; the petal settings are kept.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

public class ACProgressFlower extends Dialog {
    private ACProgressFlower(Builder b) {
        super(b.context);
        ProgressBar bar = new ProgressBar(b.context);
        setContentView(bar);
        if (getWindow() != null) {
            int alpha = Math.round(b.bgAlpha * 255);
            getWindow().setBackgroundDrawable(new ColorDrawable((b.bgColor & 0x00FFFFFF) | (alpha << 24)));
        }
    }

    public static class Builder {
        private final Context context;
        private int bgColor = 0xFF000000;
        private float bgAlpha = 1f;
        /**
         * Only bgColor and bgAlpha reach the dialog in this stub; direction, themeColor, fadeColor
         * and sizeRatio are stored but never read, whereas ACProgressLite draws its petals with
         * them.
         */
        int direction, themeColor, fadeColor;
        float sizeRatio;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder direction(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder bgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder bgAlpha(float bgAlpha) {
            this.bgAlpha = bgAlpha;
            return this;
        }

        public Builder sizeRatio(float sizeRatio) {
            this.sizeRatio = sizeRatio;
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder fadeColor(int fadeColor) {
            this.fadeColor = fadeColor;
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
