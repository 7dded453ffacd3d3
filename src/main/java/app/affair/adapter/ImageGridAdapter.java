/*
 * Feeds a grid with one image cell per URL, each cell sized so that four columns fit the given
 * width. setImages copies the URLs and, in create or update mode, adds a placeholder entry.
 * getView shows that placeholder with a local upload icon and loads every other entry with Glide.
 * Recycled cells keep their ImageView in an ImageHolder stored as the view tag.
 */
package app.affair.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import util.DensityUtil;

import com.bumptech.glide.Glide;
import com.pelnotro.vcars.affair.AddVehicleAffairBaseActivity;
import com.pelnotro.vcars.affair.R;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {

        public Context context;
        public int gridWidth;
        public LinearLayout.LayoutParams itemLayoutParams;
        public ArrayList<String> imageUrls = new ArrayList<>();

        /**
         * The cell side is the width minus two 16dp margins and three 20dp gaps, divided by four
         * columns. If dp2px(16) returns 32 and dp2px(20) returns 40, a width of 1080 gives (1080 -
         * 64 - 120) / 4 = 224 px square cells.
         */
        public ImageGridAdapter(Context context, int width) {
            this.context = context;
            this.gridWidth = width;
            int realWidth = (gridWidth - DensityUtil.dp2px(16) * 2 - DensityUtil.dp2px(20) * 3) / 4;
            itemLayoutParams = new LinearLayout.LayoutParams(realWidth, realWidth);
        }

        /**
         * The list is rebuilt on every call, so earlier images never linger. The placeholder is
         * added only while there are fewer than five URLs, so the grid shows at most five cells:
         * three URLs in CREATE mode give four cells, the last one showing the upload icon.
         */
        public void setImages(ArrayList<String> urls, AddVehicleAffairBaseActivity.OperateMode mode) {
            imageUrls.clear();
            imageUrls.addAll(urls);
            if (urls.size() < 5 &&
                    (mode == AddVehicleAffairBaseActivity.OperateMode.CREATE ||
                            mode == AddVehicleAffairBaseActivity.OperateMode.UPDATE)) {
                imageUrls.add("default_img");
            }
        }

        @Override
        public int getCount() {
            if (imageUrls != null) {
                return imageUrls.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (imageUrls != null) {
                return imageUrls.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Layout params are applied only when a cell is inflated. A recycled cell already carries
         * them and gets its holder back from the tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            ImageHolder holder;
            if (convertView == null) {
                holder = new ImageHolder();
                view = (LinearLayout) View.inflate(context, R.layout.vehicle_affair_img_gridview, null);
                ImageView imageview = (ImageView) view.findViewById(R.id.img_affair_middle);
                imageview.setLayoutParams(itemLayoutParams);
                holder.image = imageview;
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ImageHolder) view.getTag();
            }

            holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The literal must match the one setImages appends. Any URL equal to it is drawn as
            // the upload icon instead of being loaded.
            if ("default_img".equals(imageUrls.get(position))) {
                holder.image.setImageResource(R.mipmap.l_uploading_new);
            } else {
                Glide.with(context)
                        .load(imageUrls.get(position))
                        .into(holder.image);
            }
            return view;
        }

        public class ImageHolder {
            public ImageView image;
        }


    }
