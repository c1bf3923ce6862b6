// Stand-in for com.synnapps.carouselview.CarouselView (no registry serves it): only the members the app
// calls. A horizontal pager of ImageViews, one per page, each filled by the ImageListener.
package com.synnapps.carouselview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class CarouselView extends FrameLayout {

    public interface ImageListener {
        void setImageForPosition(int position, ImageView imageView);
    }

    private final ViewPager2 pager;
    private ImageListener imageListener;
    private int pageCount;

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PageAdapter());
    }

    public void setImageListener(ImageListener imageListener) {
        this.imageListener = imageListener;
        pager.getAdapter().notifyDataSetChanged();
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
        pager.getAdapter().notifyDataSetChanged();
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new RecyclerView.ViewHolder(imageView) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (imageListener != null) {
                imageListener.setImageForPosition(position, (ImageView) holder.itemView);
            }
        }

        @Override
        public int getItemCount() {
            return imageListener == null ? 0 : pageCount;
        }
    }
}
