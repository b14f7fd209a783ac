package in.nortavan.mobycy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import in.nortavan.R;
import in.nortavan.image.NortavanImage;
import in.nortavan.mobycy.dto.Banner;
import in.nortavan.mobycy.utils.Constants;

/**
 * Pager of banner images: one page per banner, its picture loaded from FILE_URL + fileId.
 */
public class CarouselAdapter extends PagerAdapter {
    private final Banner[] banners;
    private final Context context;

    public CarouselAdapter(Banner[] banners, Context context) {
        this.banners = banners;
        this.context = context;
    }

    @Override
    public int getCount() {
        return banners == null ? 0 : banners.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.row_carousel, container, false);
        ImageView imageView = page.findViewById(R.id.carouselImageView);
        ImageLoader.getInstance().displayImage(Constants.FILE_URL + banners[position].getFileId(), imageView,
                NortavanImage.getInstance().getDisplayImageOption(context, R.mipmap.default_placeholder));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
