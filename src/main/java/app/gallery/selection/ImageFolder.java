/*
 * Holds one image folder: its title, path, one image and its image list, with two folders equal
 * when their paths match.
 */
package app.gallery.selection;

import android.text.TextUtils;

import com.pelnotro.vcars.compat.lib.util.imageselection.bean.Image;

import java.util.List;

public class ImageFolder {

    public String title;

    public String path;

    public Image image;

    public List<Image> images;

    @Override
    public boolean equals(Object obj) {
        try {
            return TextUtils.equals(((ImageFolder)obj).path, this.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only when obj is not an ImageFolder; falls back to identity.
        return super.equals(obj);
    }
}
