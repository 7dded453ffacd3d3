/*
 * Feeds a grid of local or remote images and videos to an Android list view, with an optional
 * camera tile at position 0 that shifts every media index by one. getView picks the camera layout
 * or an image or video holder by Image.type, and reuses a recycled view only when its tag holds
 * the matching holder class. Both holders share the adapter's selectedImages list and ask the
 * SelectionListener before changing it, flipping the checkbox back if the listener refuses. A
 * video with no thumbnailPath starts an async MediaStore query whose callback fills the path and
 * refreshes the adapter, so the next bind can load the cover. setImages clears any selection, so
 * selectPaths has to be called after it.
 */
package app.imageselect.adapter;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.media.helper.MediaTypeUtils;
import app.media.helper.UrlPath;
import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.compat.lib.R;
import com.pelnotro.vcars.compat.lib.util.imageselection.bean.Image;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
    /**
     * 图片被选择的监听
     */
    public interface SelectionListener {
        /**
         * Returns whether the change is accepted; false makes the holder undo the checkbox toggle
         * and leave selectedImages untouched. isCheck is the checkbox state after the click.
         */
        boolean onSelect(boolean isCheck, Image image);
    }

    /**
     * 上下文
     */
    private Context context;
    /**
     * 显示是否点击拍照
     */
    private boolean showCamera = true;
    /**
     * 图片大小
     */
    private final int columnWidth;
    /**
     * When false, bind hides the checkbox, so no item can be selected through the grid.
     */
    private boolean multiSelect = true;
    /**
     * 选择模式，0：单选
     */
    private int maxCount;
    /**
     * setImages replaces this with an empty list for null or empty input, so it is not null
     * afterwards; a non-empty list passed in is kept by reference.
     */
    private List<Image> images = new ArrayList<Image>();
    private LayoutInflater inflater;
    /**
     * Holds the same Image objects as images, so contains and remove go through Image.equals; both
     * holder types share it and getSelectedImages returns it directly.
     */
    private ArrayList<Image> selectedImages = new ArrayList<Image>();
    /**
     * 被选中的Image的监听
     */
    private SelectionListener listener;

    /**
     * 构造函数
     *
     * @param showCamera  是否显示拍照按钮
     * @param column      列数
     * @param maxCount    选择模式，0：单选
     * @param listener    图片被选择的监听
     */
    public ImageAdapter(Context context, boolean showCamera, int column, int maxCount, SelectionListener listener) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int widthPixels = 0;
        // Display.getSize needs API 13; older devices fall back to getWidth.
        if (android.os.Build.VERSION.SDK_INT >= 13) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            widthPixels = point.x;
        } else {
            widthPixels = windowManager.getDefaultDisplay().getWidth();
        }
        // Integer division, e.g. a 1080-pixel-wide screen with 4 columns gives 270-pixel square
        // covers; a column count of 0 throws ArithmeticException.
        columnWidth = widthPixels / column;
        this.maxCount = maxCount;
        this.listener = listener;
    }

    @Override
    public int getViewTypeCount() {
        // View type 0 is the camera tile and 1 is every media item, so image and video rows share
        // one recycle pool and getView checks the holder class itself.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return showCamera && position == 0 ? 0 : 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getCount() {
        // The camera tile takes one extra slot, e.g. 5 images give a count of 6.
        return showCamera ? images.size() + 1 : images.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        /**
         * 判断是否是拍照，图片，视频 3 种item
         */
        if (isShowCamera() && position == 0) {
            // The camera tile is inflated fresh on every call and ignores convertView.
            return inflater.inflate(R.layout.list_item_image_selector_camera, parent, false);
        }

        // getItem subtracts the camera offset, so at this point the item comes from images rather
        // than standing for the camera slot.
        Image image = getItem(position);
        // 类型 1：图片，2：视频
        if (image.type == 1) {
            ImageViewHolder holder;
            // A recycled view of type 1 may carry a VideoViewHolder, so the tag class is checked
            // before reuse.
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ImageViewHolder)) {
                convertView = inflater.inflate(R.layout.list_item_image_selector_img, parent, false);
                holder = new ImageViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = convertView.getTag() instanceof ImageViewHolder ? (ImageViewHolder) convertView.getTag() : null;
            }

            if (holder != null) {
                holder.bind(image);
            }
        } else if (image.type == 2) {
            VideoViewHolder holder;
            if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof VideoViewHolder)) {
                convertView = inflater.inflate(R.layout.list_item_image_selector_video, parent, false);
                holder = new VideoViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = convertView.getTag() instanceof VideoViewHolder ? (VideoViewHolder) convertView.getTag() : null;
            }

            if (holder != null) {
                holder.bind(image);
            }
        }

        // For a type other than 1 or 2, the incoming convertView is returned as it is.
        return convertView;
    }


    public void setShowCamera(boolean show) {
        // Skips the refresh when the value is unchanged, since toggling shifts every position by
        // one.
        if (showCamera == show) return;

        showCamera = show;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /**
     * 清空选择的图片
     */
    public void clearSelection() {
        // Returns without notifying when nothing is selected, so no redraw happens.
        if (selectedImages.size() <= 0) {
            return;
        }
        selectedImages.clear();
        notifyDataSetChanged();
    }


    @Override
    public Image getItem(int i) {
        if (showCamera) {
            if (i == 0) {
                // Position 0 is the camera tile and has no Image.
                return null;
            }
            return images.get(i - 1);
        } else {
            return images.get(i);
        }
    }

    /**
     * 根据地址选择图片
     */
    public void selectPaths(ArrayList<String> paths) {
        // Paths are matched case-insensitively against the loaded images; unknown or already
        // selected paths are skipped.
        for (String path : paths) {
            Image image = findImageByPath(path);
            if (image != null && !selectedImages.contains(image)) {
                selectedImages.add(image);
            }
        }
        // Notifies whenever the selection is non-empty, even if this call added nothing new.
        if (selectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * 取出改地址对应的Image
     */
    private Image findImageByPath(String path) {
        if (images == null || images.size() <= 0) {
            return null;
        }
        for (Image image : images) {
            // The first case-insensitive match wins if two images share a path; image.path has to
            // be non-null here.
            if (image.path.equalsIgnoreCase(path)) {
                return image;
            }
        }
        return null;
    }

    public void setImages(List<Image> images) {
        // The selection refers to objects from the old list, so it is dropped before the new list
        // is swapped in.
        selectedImages.clear();

        if (images != null && images.size() > 0) {
            this.images = images;
        } else {
            this.images = new ArrayList<Image>();
        }
        notifyDataSetChanged();
    }

    /**
     * 返回选择的图片
     */
    public ArrayList<Image> getSelectedImages() {
        return selectedImages;
    }


    /**
     * Looks up a video's thumbnail file in MediaStore off the UI thread, writes it into the Image,
     * then refreshes the adapter so the next bind loads it.
     */
    public final class VideoThumbnailQuery extends AsyncQueryHandler {
        private Image image;

        public VideoThumbnailQuery(ContentResolver cr, Image image) {
            super(cr);
            this.image = image;
        }

        @Override
        public void onQueryComplete(int token, Object cookie, Cursor cursor) {
            super.onQueryComplete(token, cookie, cursor);
            if (cursor == null || image == null) {
                return;
            }
            String uri = "";
            // If several thumbnail rows exist for the video, the last row's DATA value is kept.
            while (cursor.moveToNext()) {
                uri = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
            }
            // With no thumbnail row, the video's own path is used; once thumbnailPath is
            // non-empty, later binds skip the query for this Image.
            if (TextUtils.isEmpty(uri)) {
                image.thumbnailPath = image.path;
            } else {
                image.thumbnailPath = uri;
            }
            notifyDataSetChanged();
            cursor.close();
        }
    }

    public class VideoViewHolder {
        ImageView cover;
        CheckBox checkBox;
        /**
         * The item last bound; the click listener reads this field instead of the bind argument.
         */
        Image image;
        View maskView;

        VideoViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.img_cover);
            checkBox = (CheckBox) view.findViewById(R.id.checkmark);
            maskView = view.findViewById(R.id.mask);
        }

        void bind(final Image image) {
            if (image == null) {
                return;
            }
            this.image = image;

            if (multiSelect) {
                checkBox.setVisibility(View.VISIBLE);
                if (selectedImages.contains(image)) {
                    checkBox.setChecked(true);
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setChecked(false);
                    maskView.setVisibility(View.GONE);
                }
                // A new listener replaces the old one on every bind, so a recycled checkbox acts
                // on the item it currently shows.
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener == null) {
                            return;
                        }
                        CheckBox checkBox = (CheckBox) v;
                        boolean isChecked = checkBox.isChecked();

                        // isChecked is the state after the click has already toggled the box; a
                        // refused change is undone by flipping it back.
                        boolean isValid = listener.onSelect(isChecked, VideoViewHolder.this.image);
                        if (!isValid) {
                            checkBox.setChecked(!isChecked);
                            return;
                        }

                        // Unchecking removes the item only if it is present; checking adds it.
                        if (!isChecked && selectedImages.contains(VideoViewHolder.this.image)) {
                            selectedImages.remove(VideoViewHolder.this.image);
                        } else if (isChecked) {
                            // 单选模式先清空已选
                            if (maxCount == 0) {
                                // With maxCount 0 (single select), clearSelection empties the list
                                // and redraws, so the checkmark of any earlier choice disappears
                                // before this item is added.
                                clearSelection();
                            }
                            selectedImages.add(VideoViewHolder.this.image);
                        }
                    }
                });
            } else {
                checkBox.setVisibility(View.GONE);
            }

            // Queries only when no thumbnail is known; mediaId -1 means the item has no MediaStore
            // id to look up.
            if (TextUtils.isEmpty(image.thumbnailPath) && image.mediaId != -1) {
                ContentResolver cr = context.getContentResolver();
                String[] projection = new String[]{MediaStore.Video.Thumbnails._ID, MediaStore.Video.Thumbnails.DATA};
                // The callback ignores the token and cookie; the selection matches thumbnail rows
                // whose VIDEO_ID equals the media id.
                new VideoThumbnailQuery(cr, image).startQuery(0, null, MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, MediaStore.Video.Thumbnails.VIDEO_ID + "=?", new String[]{image.mediaId + ""}, "");
            }
            // Covers are square and one column wide, using the width computed in the constructor.
            cover.setLayoutParams(new RelativeLayout.LayoutParams(columnWidth, columnWidth));
            // Remote thumbnails are wrapped in UrlPath; only this branch catches exceptions from
            // the loader and falls back to the error drawable.
            if (MediaTypeUtils.isUrl(image.thumbnailPath)) {
                try {
                    GlideRequest<Drawable> request = ImageLoader.with(context).load(new UrlPath(image.thumbnailPath));
                    request.placeholder(R.drawable.default_error);
                    request.centerCrop();
                    request.into(cover);
                } catch (Exception e) {
                    cover.setImageResource(R.drawable.default_error);
                }
            } else {
                // While the thumbnail query is pending, thumbnailPath can still be empty, so the
                // placeholder shows until the callback's refresh rebinds this item.
                GlideRequest<Drawable> request = ImageLoader.with(context).load(image.thumbnailPath);
                request.placeholder(R.drawable.default_error);
                request.centerCrop();
                request.into(cover);
            }
        }
    }

    public class ImageViewHolder {
        ImageView cover;
        CheckBox checkBox;
        Image image;
        View maskView;

        ImageViewHolder(View view) {
            cover = (ImageView) view.findViewById(R.id.image);
            checkBox = (CheckBox) view.findViewById(R.id.checkmark);
            maskView = view.findViewById(R.id.mask);
        }

        void bind(final Image image) {
            if (image == null) {
                return;
            }
            this.image = image;

            if (multiSelect) {
                checkBox.setVisibility(View.VISIBLE);
                if (selectedImages.contains(image)) {
                    checkBox.setChecked(true);
                    maskView.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setChecked(false);
                    maskView.setVisibility(View.GONE);
                }
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener == null) {
                            return;
                        }
                        CheckBox checkBox = (CheckBox) v;
                        boolean isChecked = checkBox.isChecked();

                        boolean isValid = listener.onSelect(isChecked, ImageViewHolder.this.image);
                        if (!isValid) {
                            checkBox.setChecked(!isChecked);
                            return;
                        }

                        if (!isChecked && selectedImages.contains(ImageViewHolder.this.image)) {
                            selectedImages.remove(ImageViewHolder.this.image);
                        } else if (isChecked) {
                            // 单选模式先清空已选
                            if (maxCount == 0) {
                                clearSelection();
                            }
                            selectedImages.add(ImageViewHolder.this.image);
                        }
                    }
                });
            } else {
                checkBox.setVisibility(View.GONE);
            }

            try {
                // For images, thumbnailPath only decides whether to load a URL; a local image is
                // loaded from its full path.
                if (MediaTypeUtils.isUrl(image.thumbnailPath)) {
                    GlideRequest<Drawable> request = ImageLoader.with(context).load(new UrlPath(image.thumbnailPath));
                    request.centerCrop();
                    request.placeholder(R.drawable.default_error);
                    request.fitCenter();
                    request.into(cover);
                } else {
                    GlideRequest<Drawable> request = ImageLoader.with(context).load(image.path);
                    request.centerCrop();
                    request.placeholder(R.drawable.default_error);
                    request.fitCenter();
                    request.into(cover);
                }
            } catch (Exception e) {
                // Any exception from building or starting the request leaves the cover showing the
                // error drawable.
                cover.setImageResource(R.drawable.default_error);
            }

        }
    }

}
