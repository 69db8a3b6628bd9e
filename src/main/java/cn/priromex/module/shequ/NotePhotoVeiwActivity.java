/*
 * Full-screen pager of images whose keys arrive as one comma-separated imgUrlString extra, opening
 * at the page given by the currentPage extra. onCreate splits the string and builds one PhotoView
 * per key. It loads each view through Picasso from the URL MainApplication derives for that key,
 * then hands the prebuilt views to ImageViewPagerAdapter. onPageSelected keeps currentPage and the
 * n/total label in step with the visible page, and the save button writes that page's bitmap to
 * the system gallery.
 */
package cn.priromex.module.shequ;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.MyViewPager;
import cn.priromex.tool.image.ImageSave;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片显示界面
 */
public class NotePhotoVeiwActivity extends BasisActivity implements
        ViewPager.OnPageChangeListener {

    private TextView pageText;
    private MyViewPager viewPager;
    private ArrayList<ImageView> imageViewList;
    private ImageView imageViewBack;
    private TextView textViewSave;
    private boolean favouriteCanceld;
    Gson mGson = new Gson();

    /**
     * Index of the visible page, shared by the label, onPageSelected and savePicture.
     */
    private int currentPage = 0;

    private String imgUrlString;
    private List<String> imgUrlList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.NightTheme);
        findViews();
        imgUrlString = getIntent().getStringExtra("imgUrlString");
        currentPage = getIntent().getIntExtra("currentPage",0);

        // Each comma-separated key becomes one page; a string of three keys gives three pages and
        // the label 1/3.
        imgUrlList.addAll(Arrays.asList(imgUrlString.split(",")));
        imageViewList = new ArrayList<>();
        if(imgUrlList!=null&&imgUrlList.size()>0){
            pageText.setText("1/" + imgUrlList.size());
            for (int i=0 ;i<imgUrlList.size();i++){
                // All views are created and their image loads started up front, so the adapter
                // only attaches and detaches existing views.
                PhotoView viewItem = (PhotoView) LayoutInflater.from(this)
                        .inflate(R.layout.slide_image_layout, null);
                imageViewList.add(viewItem);
                Picasso.with(this)
                        .load(MainApplication.getInstance().getUrl(imgUrlList.get(i)))
                        .placeholder(R.mipmap.icon_place_wait)
                        .into(viewItem);
            }
        }
        viewPager = (MyViewPager) findViewById(R.id.view_pager);
        ImageViewPagerAdapter adapter = new ImageViewPagerAdapter();
        viewPager.setAdapter(adapter);
        // Opens at the requested page. The label number is computed before concatenation, so
        // currentPage 1 with three images reads 2/3.
        viewPager.setCurrentItem(currentPage);
        viewPager.addOnPageChangeListener(this);
        pageText.setText(currentPage+1 + "/" + imgUrlList.size());
    }

    private void findViews() {
        // Android requires requestWindowFeature before setContentView, which is why both happen
        // here ahead of any view lookup.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_note_photo_veiw);
        pageText = (TextView) findViewById(R.id.page_text);
        textViewSave = (TextView) findViewById(R.id.textview_save);
        imageViewBack = (ImageView) findViewById(R.id.imageView_back);
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        textViewSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePicture();
            }
        });
    }

    class ImageViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageViewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as the page key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached; it stays in imageViewList and is added again when its
            // page returns.
            container.removeView(imageViewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            ImageView imageView = imageViewList.get(position);
            container.addView(imageView);
            boolean isRegular = false;
            // A Boolean tag stored under the view's own id decides whether a PhotoViewAttacher is
            // attached; with no tag, the view is used as it is.
            if (imageView.getTag(imageView.getId()) != null) {
                isRegular = (Boolean) imageView.getTag(imageView.getId());
            }
            if (isRegular) {
                new PhotoViewAttacher(imageView);
            }
            return imageViewList.get(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int currentPage) {
        // Keeping currentPage current makes savePicture save the page that is on screen.
        this.currentPage = currentPage;

        pageText.setText(currentPage+1 + "/" + imgUrlList.size());
    }

    /**
     * 保存图片
     */
    private void savePicture() {
        if (imageViewList != null) {
            // Stops when currentPage lies past the list, for example when the currentPage extra is
            // larger than the number of keys.
            if (imageViewList.size() <= currentPage) {
                return;
            }
            ImageView currentImageView = imageViewList.get(currentPage);
            // getDrawingCache returns null unless drawing cache is enabled, so it is enabled first
            // and nothing is saved if no bitmap could be built.
            currentImageView.setDrawingCacheEnabled(true);
            Bitmap bitmap = currentImageView.getDrawingCache();
            if (bitmap == null) {
                return;
            }
            // The toast confirming the save to the system gallery appears only after a bitmap was
            // obtained and passed to ImageSave.
            ImageSave.saveImageToGallery(this, bitmap);
            MainApplication.getInstance().myToast("已保存图片到系统相册", false, false);
        }
    }

    /**
     * 控制显示和隐藏titlebar和bottombar
     */
    private void hideOrShow() {
        // The back button's visibility drives the toggle, so back, save and the page label show or
        // hide together.
        if (imageViewBack.getVisibility() == View.VISIBLE) {
            imageViewBack.setVisibility(View.INVISIBLE);
            textViewSave.setVisibility(View.INVISIBLE);
            pageText.setVisibility(View.INVISIBLE);
        } else {
            imageViewBack.setVisibility(View.VISIBLE);
            textViewSave.setVisibility(View.VISIBLE);
            pageText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
