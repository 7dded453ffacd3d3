/*
 * Feeds a list of image folders to an Android list. Position 0 is a synthetic "all" row, and each
 * later position maps to folders[position - 1]. Each row shows a title, an image count, a cover
 * loaded through ImageLoader, and an indicator that is visible only on the row equal to
 * selectIndex. setFolders and setSelectIndex both trigger a redraw.
 */
package app.imageselect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.gallery.selection.ImageFolder;
import util.ImageLoader;

import com.pelnotro.vcars.compat.lib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The album list of the image selector: row 0 is "all pictures", then one row per folder with its
 * cover and count; the selected row is marked.
 */
public class FolderAdapter extends BaseAdapter {

    public Context context;
    public List<ImageFolder> folders = new ArrayList<>();
    /**
     * Counts the "all" row as 0. It starts at 0, so the "all" row is marked until another index is
     * set.
     */
    public int selectIndex;

    public FolderAdapter(Context context) {
        this.context = context;
    }

    public void setFolders(List<ImageFolder> folders) {
        // The list is kept by reference and must not be null, since getCount and getView read it
        // directly.
        this.folders = folders;
        notifyDataSetChanged();
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for "all": three folders give four rows.
        return folders.size() + 1;
    }

    @Override
    public ImageFolder getItem(int position) {
        // Returns null for the "all" row, and getView relies on that to tell this row apart.
        return position == 0 ? null : folders.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_folder, parent, false);
        }
        ImageFolder folder = getItem(position);
        // Sums the images of every folder for the "all" row. For example, folders holding 3 and 5
        // images show 8. The sum is computed for every row, even rows that don't use it.
        int count = 0;
        for (ImageFolder each : folders) {
            count += each.images.size();
        }
        // The "all" row borrows the first folder's cover. With no folders it has no cover.
        ImageFolder coverFolder = folder != null ? folder : folders.isEmpty() ? null : folders.get(0);
        ((TextView) view.findViewById(R.id.name)).setText(folder != null ? folder.title : context.getString(R.string.folder_all));
        ((TextView) view.findViewById(R.id.size)).setText((folder != null ? folder.images.size() : count) + "张");
        if (coverFolder != null && coverFolder.image != null) {
            ImageLoader.with(context).load(coverFolder.image.path).centerCrop().into((ImageView) view.findViewById(R.id.cover));
        }
        view.findViewById(R.id.indicator).setVisibility(position == selectIndex ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
