/*
 * Shows a grid of device images, and in mode 2 also MP4 videos, read from MediaStore through
 * support-library cursor loaders, and tracks which file paths the user has picked. Loader results
 * are filtered into the shared images list, grouped into folders once, and pushed to the
 * ImageAdapter; the folder popup switches the grid between all images and a single folder. Every
 * selection change goes through applyImageSelection, which applies the select-count mode and
 * limits, updates the preview button and notifies the host Activity through Callback. The host
 * must implement Callback, because onAttach casts it. Camera capture writes to a temporary file
 * that survives state saving and is then either reported or deleted in onActivityResult.
 */
package com.pelnotro.vcars.compat.lib.util.imageselection.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import util.FileIntentUtil;
import util.ToastUtils;
import app.media.helper.MediaTypeUtils;
import app.imageselect.SelectionMarker;
import app.imageselect.adapter.FolderAdapter;
import app.imageselect.adapter.ImageAdapter;
import app.gallery.selection.ImageFolder;
import app.io.files.FileUtils;
import util.ScreenUtils;

import com.pelnotro.vcars.compat.lib.R;
import com.pelnotro.vcars.compat.lib.util.imageselection.PhotoExploreActivity;
import com.pelnotro.vcars.compat.lib.util.imageselection.bean.Image;
import com.pelnotro.vcars.compat.lib.view.CustomeSwipeRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ImageSelectorListFragment extends Fragment implements SelectionMarker {
    /**
     * Request code that onActivityResult matches to recognise the camera capture result.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * Read from the "action_net" argument in onViewCreated; when true, data comes from
     * callback.getData instead of MediaStore, the footer is hidden and pull-up load-more is
     * enabled.
     */
    public boolean netMode;
    /**
     * Stays -1 until onActivityCreated reads it; value 2 makes onLoadFinished merge images and
     * videos and publish only once both loaders have delivered.
     */
    public int selectCountMode = -1;
    public GridView gridView;
    public Callback callback;
    public ImageAdapter imageAdapter;
    public FolderAdapter folderAdapter;
    public ListPopupWindow folderPopup;
    public TextView categoryButton;
    /**
     * Each flag is set the first time its loader delivers and is never reset, so a later restart
     * of loader 0 in mode 2 finds both true and republishes at once.
     */
    public boolean allImagesLoaded = false,
            videosLoaded = false;
    public Button previewButton;
    /**
     * Shared by all loaders; each entry's type is 1 for an image or 2 for a video, and a delivery
     * replaces only the entries of its own type.
     */
    public List<Image> images = new ArrayList<>();
    /**
     * Ordered picked paths, possibly replaced by the "default_list" argument; in multi-select the
     * first entry fixes which media type may be added.
     */
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public ArrayList<ImageFolder> folders = new ArrayList<>();
    /**
     * Folders are built only from the first cursor delivered; after that the folder list is no
     * longer changed.
     */
    public boolean foldersLoaded = false;
    /**
     * Camera output file, stored in onSaveInstanceState and read back in onViewStateRestored, so a
     * result arriving after recreation still finds it.
     */
    public File tempImageFile;
    /**
     * Forced to false in onViewCreated; passed to the adapter and reapplied when the "all" folder
     * is chosen again.
     */
    public boolean showCamera = false;
    public View footer;
    public CustomeSwipeRefreshLayout refreshLayout;
    /**
     * Loader id 0 queries all images, id 1 queries images whose path contains the "path" argument,
     * and id 2 queries MP4 videos.
     */
    public LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {

        // Order matters: index 0 path, 1 display name, 2 date added, 3 MIME type and 4 size are
        // referenced by position in the selections and cursor reads below.
        public final String[] imageProjection = {
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media._ID
        };

        // onLoadFinished reads index 1 path, 2 name, 3 date added, 4 duration and 7 _ID by
        // position.
        public final String[] videoProjection = {
                MediaStore.Video.Thumbnails.DATA,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media._ID
        };
        // Returns false for a null or empty path without touching the file system.
        public final boolean fileExists(String path) {
            if (!TextUtils.isEmpty(path)) {
                return new File(path).exists();
            }
            return false;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Any id other than 0, 1 or 2 gets null; id 1 needs args holding "path", matched with
            // LIKE %path% so any directory containing that text also matches.
            switch (id) {
                case 0:
                    // JPEG and PNG MIME types are passed as selection arguments, with rows sorted
                    // newest first by date added.
                    return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            imageProjection,
                            imageProjection[4] + ">0 AND " + imageProjection[3] + "=? OR " + imageProjection[3] + "=? ",
                            new String[]{"image/jpeg", "image/png"},
                            imageProjection[2] + " DESC");
                case 1:
                    return new CursorLoader(getActivity(),
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            imageProjection,
                            imageProjection[4] + ">0 AND " + imageProjection[0] + " like ?",
                            new String[]{"%" + args.getString("path") + "%"}, imageProjection[2] + " DESC");
                case 2:
                    // Only MP4 rows with positive duration and size, newest modification first.
                    return new CursorLoader(getActivity(),
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            videoProjection,
                            "duration > 0 AND _size > 0 AND mime_type=?",
                            new String[]{"video/mp4"}, "date_modified DESC");
            }
            return null;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            final int loaderType = loader.getId();
            // Loader 2 yields item type 2 and loaders 0 and 1 yield type 1; for example, a result
            // from loader 1 clears every type-1 entry.
            int itemType = loaderType == 2 ? 2 : 1;
            // Iterates backwards so that removing an entry does not shift the indexes still to be
            // visited; a forward loop would skip the element after each removal.
            for (int i = images.size() - 1; i >= 0; i--) {
                if (images.get(i).type == itemType) {
                    images.remove(i);
                }
            }
            // A null or empty cursor still leaves that type cleared, sets the loaded flag and
            // updates the adapter below.
            if (data != null && data.getCount() > 0) {
                data.moveToFirst();
                Image image = null;
                do {
                    switch (loaderType) {
                        case 0:
                            image = new Image(
                                    data.getString(data.getColumnIndexOrThrow(imageProjection[0])),
                                    data.getString(data.getColumnIndexOrThrow(imageProjection[1])),
                                    data.getLong(data.getColumnIndexOrThrow(imageProjection[2]))
                            );
                            image.type = 1;
                            // inJustDecodeBounds reads only the file header without allocating
                            // pixels; a row is kept only if the file exists, a MIME type was found
                            // and at least one dimension is non-negative.
                            if (fileExists(image.path)) {
                                BitmapFactory.Options op = new BitmapFactory.Options();
                                op.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(image.path, op);
                                if (!TextUtils.isEmpty(op.outMimeType) && (op.outWidth >= 0 || op.outHeight >= 0)) {
                                    images.add(image);
                                }
                            }
                            break;
                        case 1:
                            break;
                        case 2:
                            image = new Image(
                                    data.getString(data.getColumnIndexOrThrow(videoProjection[1])),
                                    data.getString(data.getColumnIndexOrThrow(videoProjection[2])),
                                    data.getLong(data.getColumnIndexOrThrow(videoProjection[3]))
                            );
                            // Video rows skip the existence and decode checks and are added
                            // directly, with duration and _ID stored on the Image.
                            image.type = 2;
                            image.duration = data.getLong(data.getColumnIndexOrThrow(videoProjection[4]));
                            image.id = data.getInt(data.getColumnIndex(videoProjection[7]));
                            images.add(image);
                            break;
                    }


                    // Runs only for the first cursor delivered; in mode 2 that is the image
                    // cursor, so videos never join a folder. The row's Image is grouped even when
                    // the checks above kept it out of images, unless its parent directory is
                    // missing.
                    if (!foldersLoaded) {// 判断文件夹是否已经加载，否则才操作文件夹数组
                        File imageFile = new File(image.path);
                        File folderFile = imageFile.getParentFile();
                        //跳过不存在的文件夹
                        if (folderFile == null || !folderFile.exists()) {
                            // Inside do-while, continue jumps to the moveToNext condition, so the
                            // cursor still advances instead of repeating the row.
                            continue;
                        }
                        String folderPath = folderFile.getAbsolutePath();
                        // Linear search through folders for each row.
                        ImageFolder folder = getFolderByPath(folderPath);
                        if (folder == null) {
                            folder = new ImageFolder();
                            folder.title = folderFile.getName();
                            folder.path = folderPath;
                            // The first row seen becomes the folder cover, which is the newest
                            // image because the cursor is sorted newest first.
                            folder.image = image;
                            List<Image> imageList = new ArrayList<>();
                            imageList.add(image);
                            folder.images = imageList;
                            folders.add(folder);
                        } else {
                            folder.images.add(image);
                        }
                    }

                } while (data.moveToNext());
            }

            if (loaderType == 0) {
                allImagesLoaded = true;
            }
            if (loaderType == 2) {
                videosLoaded = true;
            }
            // In mode 2, the first image delivery starts loader 2; the grid is filled only once
            // both are loaded, sorted by time descending, so a video at time 700 lands before an
            // image at time 500.
            if (selectCountMode == 2) {
                if (allImagesLoaded && videosLoaded) {
                    Collections.sort(images, new Comparator<Image>() {

                        @Override
                        public int compare(Image lhs, Image rhs) {
                            return rhs.time.compareTo(lhs.time);
                        }
                    });


                    imageAdapter.setImages(images);
                    // Selections are reapplied after setImages so checked states survive the
                    // replacement of the adapter data.
                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        imageAdapter.selectPaths(selectedPaths);
                    }
                } else if (allImagesLoaded && !videosLoaded) {
                    // Uses the Activity's loader manager, so loaders outlive this view; initLoader
                    // reuses loader 2 if it already exists.
                    getActivity().getSupportLoaderManager().initLoader(2, null, loaderCallbacks);
                }
            } else {
                imageAdapter.setImages(images);
                if (selectedPaths != null && selectedPaths.size() > 0) {
                    imageAdapter.selectPaths(selectedPaths);
                }
            }

            // The folder adapter is filled only once, together with the first delivery.
            if (!foldersLoaded) {
                //更新目录
                folderAdapter.setFolders(folders);
                foldersLoaded = true;
            }

        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
        }
    };

    public int maxSelectCount;

    /**
     * Built lazily on the first category click because it needs the footer anchor and
     * folderAdapter from onViewCreated. Width is the full screen width and height is 0.5625 of the
     * screen height, e.g. 1920 gives 1080.
     */
    public final void initFolderPopup() {
        Point point = ScreenUtils.getScreenSize(getActivity());
        int width = point.x;
        int height = (int) (point.y * (0.5625f));
        folderPopup = new ListPopupWindow(getActivity());
        folderPopup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        folderPopup.setAdapter(folderAdapter);
        folderPopup.setContentWidth(width);
        folderPopup.setWidth(width);
        folderPopup.setHeight(height);
        folderPopup.setAnchorView(footer);
        folderPopup.setModal(true);
        folderPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                folderAdapter.setSelectIndex(position);
                // The popup closes and the grid changes 100 ms after the folder adapter records
                // the new index.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        folderPopup.dismiss();
                        // Position 0 is the all-images entry: restartLoader forces a fresh query
                        // and the grid is refilled through onLoadFinished rather than directly.
                        if (position == 0) {
                            getActivity().getSupportLoaderManager().restartLoader(0, null, loaderCallbacks);
                            categoryButton.setText(R.string.folder_all);
                            if (showCamera) {
                                imageAdapter.setShowCamera(true);
                            } else {
                                imageAdapter.setShowCamera(false);
                            }
                        } else {
                            // A null item leaves the grid content as it was but still hides the
                            // camera tile.
                            ImageFolder imageFolder = (ImageFolder) adapterView.getAdapter().getItem(position);
                            if (null != imageFolder) {
                                imageAdapter.setImages(imageFolder.images);
                                categoryButton.setText(imageFolder.title);
                                if (selectedPaths != null && selectedPaths.size() > 0) {
                                    imageAdapter.selectPaths(selectedPaths);
                                }
                            }
                            imageAdapter.setShowCamera(false);
                        }
                        // Each folder switch returns the grid to its first item.
                        gridView.smoothScrollToPosition(0);
                    }
                }, 100);

            }
        });
    }

    public ArrayList<Image> getSelectedImages() {
        // Null until onViewCreated creates the adapter, and for good in camera-only mode.
        return imageAdapter != null ? imageAdapter.getSelectedImages() : null;
    }

    /**
     * Checks that some app handles the capture intent, creates the target file first and passes
     * its Uri as EXTRA_OUTPUT, so the camera writes into tempImageFile rather than returning image
     * data in the result.
     */
    public final void launchCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            tempImageFile = FileUtils.createImageFile();
            if (tempImageFile != null && tempImageFile.exists()) {
                Uri uri = FileIntentUtil.getUriForFile(getContext(), tempImageFile);
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(captureIntent, REQUEST_CAMERA);
            } else {
                ToastUtils.show("无法启动拍照程序:读取SD文件失败");
            }
        } else {
            ToastUtils.show(R.string.msg_no_camera);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Loading starts here, after onViewCreated has created the adapters that onLoadFinished
        // uses; camera-only mode loads nothing, and net mode asks the host through getData.
        super.onActivityCreated(savedInstanceState);
        selectCountMode = getArguments().getInt("select_count_mode");
        boolean requestCamera = getArguments().getBoolean("action_camera", false);
        if (!requestCamera) {
            if (netMode) {
                callback.getData();
            } else {
                getActivity().getSupportLoaderManager().initLoader(0, null, loaderCallbacks);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA) {
            // Any result code other than RESULT_OK counts as a cancel and the prepared file is
            // deleted.
            if (resultCode == Activity.RESULT_OK) {
                // On success the file is handed to the callback and kept; if no file reference
                // exists, the capture counts as failed and the host gets onCancel.
                if (tempImageFile != null) {
                    if (callback != null) {
                        callback.onPhotoCaptured(tempImageFile);
                    }
                } else {
                    ToastUtils.show("拍照失败!");
                    if (null != callback) {
                        callback.onCancel();
                    }
                }
            } else {
                //删除无用的文件
                while (tempImageFile != null && tempImageFile.exists()) {
                    if (tempImageFile.delete()) {
                        tempImageFile = null;
                    }
                }
                if (null != callback) {
                    callback.onCancel();
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The host Activity must implement Callback; a failing cast is rethrown with a message
        // naming the required interface.
        super.onAttach(activity);
        try {
            callback = (Callback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("The Activity must implement MultiImageSelectorFragment.Callback interface...");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Size and anchor are set once in initFolderPopup and are not recomputed, so an open popup
        // is closed before the configuration change.
        if (folderPopup != null && folderPopup.isShowing()) {
            folderPopup.dismiss();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_image_selector_list, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, so the camera target path can be put straight into the saved
        // state.
        outState.putSerializable("yesway_temp_image_file", tempImageFile);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        netMode = getArguments().getBoolean("action_net", false);
        boolean requestCamera = getArguments().getBoolean("action_camera", false);
        // Camera-only mode launches the camera at once and skips all view setup, so gridView, the
        // adapters and the buttons stay null in that mode.
        if (requestCamera) {
            launchCamera();
        } else {
            maxSelectCount = getArguments().getInt("max_select_count");
            int selectedMode = getArguments().getInt("select_count_mode");

            // A default selection is honoured only in multi-select modes 1 and 2; mode 0 starts
            // with an empty list.
            if (selectedMode == 1 || selectedMode == 2) {
                ArrayList<String> defaultList = getArguments().getStringArrayList("default_list");
                if (defaultList != null && defaultList.size() > 0) {
                    selectedPaths = defaultList;
                }
            }

            refreshLayout = (CustomeSwipeRefreshLayout) view.findViewById(R.id.layout_refresh);
            if (netMode) {
                // Net mode turns off pull-down refresh and lets each pull-up request the next
                // batch through callback.getData.
                refreshLayout.setPullRefreshEnable(false);
                refreshLayout.setPullLoadEnable(true);
                refreshLayout.setOnPushLoadMoreListener(new CustomeSwipeRefreshLayout.OnPushLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        if (callback != null) {
                            callback.getData();
                        }
                    }

                    @Override
                    public void onPushStateChanged(boolean b) {


                    }
                });
            } else {
                refreshLayout.setEnabled(false);
            }

            showCamera = false;

            // The footer holds the category button and anchors the folder popup; it is hidden in
            // net mode.
            footer = view.findViewById(R.id.footer);
            if (netMode) {
                footer.setVisibility(View.GONE);
            } else {
                footer.setVisibility(View.VISIBLE);
            }
            categoryButton = (TextView) view.findViewById(R.id.category_btn);
            categoryButton.setText(R.string.folder_all);
            categoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (folderPopup == null) {
                        initFolderPopup();
                    }

                    if (folderPopup.isShowing()) {
                        folderPopup.dismiss();
                    } else {
                        folderPopup.show();
                        int index = folderAdapter.getSelectIndex();
                        // Index 0 stays 0, otherwise the list selects one row above the chosen
                        // folder, e.g. index 3 selects row 2.
                        index = index == 0 ? index : index - 1;
                        folderPopup.getListView().setSelection(index);
                    }
                }
            });

            previewButton = (Button) view.findViewById(R.id.preview);
            // With nothing preselected, the preview button starts disabled with its plain label.
            if (selectedPaths == null || selectedPaths.size() <= 0) {
                previewButton.setText(R.string.preview);
                previewButton.setEnabled(false);
            }
            previewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            // The selection listener returns applyImageSelection's result, so the adapter learns
            // whether the toggle was accepted.
            imageAdapter = new ImageAdapter(getActivity(), showCamera, 3, selectedMode, new ImageAdapter.SelectionListener() {
                @Override
                public boolean onSelect(boolean add, Image image) {
                    return applyImageSelection(image, add, selectedMode);
                }
            });
            gridView = (GridView) view.findViewById(R.id.grid);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setAdapter(imageAdapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                    // When the camera tile is shown, position 0 opens the camera; the tapped item
                    // is then opened in PhotoExploreActivity by its path.
                    if (imageAdapter.isShowCamera()) {
                        if (i == 0) {
                            launchCamera();
                        }
                    }
                    Image image = (Image) adapterView.getAdapter().getItem(i);
                    PhotoExploreActivity.launch(getActivity(), image.path);
                }
            });
            gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView absListView, int state) {
                }

                @Override
                public void onScroll(AbsListView absListView, int i, int i1, int i2) {

                }
            });

            // Created last; the loaders started in onActivityCreated run after this, so both
            // adapters exist by then.
            folderAdapter = new FolderAdapter(getActivity());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            tempImageFile = (File) savedInstanceState.getSerializable("yesway_temp_image_file");
        }
    }

    /**
     * 根据图片路径查询图片需要在哪一个文件夹
     */
    public final ImageFolder getFolderByPath(String path) {
        // Exact string match on the absolute directory path; TextUtils.equals accepts nulls.
        if (folders == null) return null;
        for (ImageFolder folder : folders) {
            if (TextUtils.equals(folder.path, path)) {
                return folder;
            }
        }
        return null;
    }

    // 操作成功返回true， 失败返回false

    public final boolean applyImageSelection(Image image, final boolean isAdd, int selMode) {
        if (image == null) {
            return false;
        }
        switch (selMode) {
            case 0:
                // Single mode: removing the selected path empties the list, while adding replaces
                // it with the new path alone.
                if (!isAdd && selectedPaths.contains(image.path)) { //移除已经点选的图片
                    selectedPaths.clear();
                    if (callback != null) {
                        callback.onImageDeselected(image.path);
                    }
                    break;
                }
                if (isAdd) {
                    selectedPaths.clear();
                    selectedPaths.add(image.path);
                    if (callback != null) {
                        callback.onSingleImageSelected(image.path);
                    }
                }
                break;
            case 2:
            case 1:
                // The preview label tracks the count, e.g. removing one of three gives "(2)", and
                // reaching zero disables the button.
                if (!isAdd && selectedPaths.contains(image.path)) { // 多选模式移除已有的图片
                    selectedPaths.remove(image.path);
                    if (selectedPaths.size() != 0) {
                        previewButton.setEnabled(true);
                        previewButton.setText(getResources().getString(R.string.preview) + "(" + selectedPaths.size() + ")");
                    } else {
                        previewButton.setEnabled(false);
                        previewButton.setText(R.string.preview);
                    }
                    if (callback != null) {
                        callback.onImageDeselected(image.path);
                    }
                    break;
                }
                if (isAdd) {
                    // The first selected path decides what may be added: a second video is
                    // refused, as is any item of a different media type, e.g. a video after a
                    // photo.
                    if (selectedPaths.size() > 0) {
                        String selectedPath = selectedPaths.get(0);
                        if (MediaTypeUtils.isVideo(selectedPath) && MediaTypeUtils.isVideo(image.path)) {// 已选视频时不能再选视频
                            ToastUtils.show("最多选择9张图片或1段视频");
                            return false;
                        }

                        if (MediaTypeUtils.getMediaType(selectedPath) != MediaTypeUtils.getMediaType(image.path)) {//不能同时选择两种类型的
                            ToastUtils.show("最多选择9张图片或1段视频");
                            return false;
                        }
                    }

                    // Equality check: with a maximum of 9 and 9 already selected, the tenth add is
                    // refused.
                    if (maxSelectCount == selectedPaths.size()) {
                        ToastUtils.show(R.string.msg_amount_limit);
                        return false;
                    }

                    // Adding a path already in the list returns false without notifying the host.
                    if (selectedPaths.contains(image.path)) {
                        return false;
                    }

                    selectedPaths.add(image.path);
                    previewButton.setEnabled(true);
                    previewButton.setText(getResources().getString(R.string.preview) + "(" + selectedPaths.size() + ")");
                    if (callback != null) {
                        callback.onImageSelected(image.path);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Implemented by the host Activity; getData asks for data in net mode on start and on each
     * load-more, onCancel follows a cancelled or failed capture, and onPhotoCaptured receives the
     * camera file.
     */
    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageDeselected(String path);

        void onCancel();

        void onPhotoCaptured(File file);

        void getData();
    }
}
