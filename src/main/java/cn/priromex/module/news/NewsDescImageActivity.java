/*
 * Shows the pictures of an article as pages of zoomable PhotoViews. onCreate splits the
 * comma-separated imageUrls extra, makes one view per non-blank address and starts a Picasso load
 * into it. It then hands that list to a pager adapter that adds and removes those same views.
 * currentPage is set at start and on every page change; it names the picture the page counter
 * shows and the one savePicture stores.
 */
package cn.priromex.module.news;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import cn.priromex.R;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.MyViewPager;
import cn.priromex.tool.image.ImageSave;
import uk.co.senab.photoview.PhotoView;

/**
 * The pictures of an article, one a page and zoomable once loaded: extras imageUrls (the addresses, comma
 * separated) and image_position (the one tapped). Saves the shown picture to the gallery.
 */
public class NewsDescImageActivity extends BasisActivity implements ViewPager.OnPageChangeListener {

    /**
     * Filled only in onCreate; the adapter indexes it directly, so its order is the page order.
     */
    private final List<PhotoView> views = new ArrayList<>();
    private TextView pageText;
    private int currentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_desc_image);
        String urls = getIntent().getStringExtra("imageUrls");
        currentPage = getIntent().getIntExtra("image_position", 0);
        pageText = (TextView) findViewById(R.id.textView_page);
        findViewById(R.id.imageView_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.textView_save).setOnClickListener(new SavePictureClickListener(this));
        if (urls != null) {
            for (String url : urls.split(",")) {
                // Blank pieces, such as the one between two adjacent commas, are skipped so they
                // make no empty page; each address is trimmed before use.
                if (url.trim().isEmpty()) continue;
                PhotoView view = new PhotoView(this);
                // Ids start at 1 and follow the list order, so each view gets a distinct non-zero
                // id.
                view.setId(views.size() + 1);
                // The placeholder shows until the load ends; the callback is given this same view.
                Picasso.with(this).load(MainApplication.getInstance().getUrl(url.trim())).placeholder(R.mipmap.icon_place_wait)
                        .into(view, new PictureLoadCallback(this, view));
                views.add(view);
            }
        }
        MyViewPager pager = (MyViewPager) findViewById(R.id.view_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Adds the prebuilt view rather than inflating one; the view itself is the page
                // key, which isViewFromObject compares by identity.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(this);
        // A position past the end falls back to the first page: image_position 5 with 3 pictures
        // opens page 0.
        if (currentPage >= views.size()) currentPage = 0;
        pager.setCurrentItem(currentPage);
        // Called directly so currentPage and the counter are set even when the pager stays on page
        // 0 and reports no change.
        onPageSelected(currentPage);
    }

    void savePicture() {
        // With no pictures there is nothing to save.
        if (currentPage >= views.size()) return;
        Drawable d = views.get(currentPage).getDrawable();
        // Only a BitmapDrawable is saved; any other drawable, or none, makes the tap do nothing
        // and shows no toast.
        if (d instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            ImageSave.saveImageToGallery(this, bitmap);
            MainApplication.getInstance().myToast("已保存图片到系统相册", false, false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // The counter is 1-based: position 2 of 5 reads "3/5"; with no pictures it is blank.
        pageText.setText(views.isEmpty() ? "" : (position + 1) + "/" + views.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
