/*
 * Shows one advert image in a translucent dialog. newInstance stores the AdvertInfo in the
 * arguments under "advInfo". onCreateDialog inflates the view, reads the advert back and passes it
 * to showAdvert. showAdvert loads the image with Glide, makes a tap open the advert web page, and
 * makes the close icon dismiss the dialog. Missing advert data or an empty file URL dismisses the
 * dialog at once.
 */
package com.pelnotro.vcars.main;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import util.ImageLoader;
import util.GlideRequest;

import com.pelnotro.vcars.api.common.entity.AdvertInfo;

public class HomeAdvertisementFragment extends DialogFragment {
    public ImageView adImageView, closeImageView;

    /**
     * The advert travels as a Serializable in the arguments, so it is rebuilt with the fragment
     * rather than held in a field.
     */
    public static HomeAdvertisementFragment newInstance(AdvertInfo info) {
        HomeAdvertisementFragment fragment = new HomeAdvertisementFragment();
        Bundle args = new Bundle();
        args.putSerializable("advInfo", info);

        fragment.setArguments(args);
        return fragment;
    }

    public final void showAdvert(final AdvertInfo info) {
        // Nothing to show without an image URL, so the dialog is dismissed instead of appearing
        // empty.
        if (info == null || TextUtils.isEmpty(info.getFileurl())) {
            dismiss();
            return;
        }
        adImageView.setVisibility(View.VISIBLE);
        closeImageView.setVisibility(View.VISIBLE);
        // Loading through the fragment ties the request to its lifecycle. The same logo serves as
        // both placeholder and error image, and the result is center-cropped into the view.
        GlideRequest<Drawable> request = ImageLoader.with(HomeAdvertisementFragment.this).load(info.getFileurl());

        request.placeholder(R.drawable.usecar_icon_logo_empty);
        request.error(R.drawable.usecar_icon_logo_empty);
        request.centerCrop();
        request.into(adImageView);

        adImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the ad page with its name and link, then closes the dialog.
                WebAdvertisementActivity.startAdvActivity(getActivity(), info.getName(), info.getLink());
                dismiss();
            }
        });

        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style gives a translucent dialog with no title bar.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogTranslucentNoTitle);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View root = inflater.inflate(R.layout.dialog_home_advertisement, null);
        dialog.setContentView(root);

        adImageView = (ImageView) root.findViewById(R.id.imv_dha_advertisement);
        closeImageView = (ImageView) root.findViewById(R.id.imv_dha_close);

        Bundle bundle = getArguments();
        // Without arguments, the dialog shows its layout with no image loaded and no click
        // handlers.
        if (bundle != null) {
            AdvertInfo info = (AdvertInfo) bundle.getSerializable("advInfo");
            showAdvert(info);
        }
        return dialog;
    }
}
