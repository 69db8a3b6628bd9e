// Stand-in for the Imaging editor (minetsh; not the real library): the editor page for the image named by the
// argument "IMAGE_URI"; subclasses save it in onDoneClick.
package me.minetsh.imaging;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import java.io.InputStream;
import me.minetsh.imaging.view.IMGView;

public class IMGEditFragment extends Fragment {
    protected IMGView mImgView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mImgView = new IMGView(requireContext());
        Uri uri = getArguments() == null ? null : getArguments().getParcelable("IMAGE_URI");
        if (uri != null) {
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                mImgView.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (Exception e) {
                mImgView.setImageBitmap(null);
            }
        }
        return mImgView;
    }

    public void onDoneClick() {
    }
}
