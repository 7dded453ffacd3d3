// Stand-in for the QR scanner's CaptureFragment (com.google.zxing.client.android), a camera, which
// no registry serves: the code a camera would read is typed into a field, and the button hands it
// to the host activity as a decoded result.
package com.google.zxing.client.android;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class CaptureFragment extends Fragment {

    /** Implemented by the host activity, which gets every decoded text. */
    public interface OnDecodeInteractionListener {
        void onHandleDecodeInteraction(String scanResult);
    }

    public static CaptureFragment newInstance() {
        return new CaptureFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText code = new EditText(getContext());
        code.setSingleLine();
        Button decode = new Button(getContext());
        decode.setText(android.R.string.ok);
        decode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof OnDecodeInteractionListener) {
                    ((OnDecodeInteractionListener) getActivity()).onHandleDecodeInteraction(code.getText().toString());
                }
            }
        });
        root.addView(code);
        root.addView(decode);
        return root;
    }
}
