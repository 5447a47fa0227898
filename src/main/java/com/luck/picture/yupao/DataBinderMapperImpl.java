/*
 * Turns a layout id and a root view into one of three generated binding objects, but only after
 * checking that the view's tag matches the string expected for that layout. getDataBinder maps the
 * layout id to a local code through INTERNAL_LAYOUT_ID_LOOKUP and switches on that code.
 * getLayoutId runs the other way, from a tag string to a layout id, and convertBrIdToString turns
 * a variable id into its name; the nested lookup classes hold those tables.
 */
package com.luck.picture.yupao;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.yupao.databinding.CommonPhotoSelectBindingImpl;
import com.luck.picture.yupao.databinding.PictureFragmentImagePreviewBindingImpl;
import com.luck.picture.yupao.databinding.PictureFragmentVideoPreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
     * getDataBinder reads 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_COMMONPHOTOSELECT = 1;

    private static final int LAYOUT_PICTUREFRAGMENTIMAGEPREVIEW = 2;

    private static final int LAYOUT_PICTUREFRAGMENTVIDEOPREVIEW = 3;

    /**
     * Keys are R.layout ids and values are the local codes above; the static block below fills it
     * once, when the class loads.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_photo_select, LAYOUT_COMMONPHOTOSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_fragment_image_preview, LAYOUT_PICTUREFRAGMENTIMAGEPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.picture_fragment_video_preview, LAYOUT_PICTUREFRAGMENTVIDEOPREVIEW);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.picture_fragment_image_preview yields 2, while any id not put in
        // the static block yields 0 and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A null tag throws RuntimeException, but a wrong non-null tag throws
            // IllegalArgumentException in its case below, so the two failures surface as different
            // exception types.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_COMMONPHOTOSELECT: {
                    // The tag must equal this exact string; equals returns false for a tag that is
                    // not a String, which also leads to the throw below.
                    if ("layout/common_photo_select_0".equals(tag)) {
                        return new CommonPhotoSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_photo_select is invalid. Received: " + tag);
                }
                case LAYOUT_PICTUREFRAGMENTIMAGEPREVIEW: {
                    if ("layout/picture_fragment_image_preview_0".equals(tag)) {
                        return new PictureFragmentImagePreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for picture_fragment_image_preview is invalid. Received: " + tag);
                }
                case LAYOUT_PICTUREFRAGMENTVIDEOPREVIEW: {
                    if ("layout/picture_fragment_video_preview_0".equals(tag)) {
                        return new PictureFragmentVideoPreviewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for picture_fragment_video_preview is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids with no entry in INTERNAL_LAYOUT_ID_LOOKUP, since each
        // stored code 1 to 3 has a matching case.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns before the lookup, so views[0] is never read from an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked; the switch below has no cases, so a mapped
            // layout with a tagged first view still reaches the null return.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0; for example "layout/common_photo_select_0"
        // gives R.layout.common_photo_select, while "layout/common_photo_select" gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0 to 3, so 2 gives "isVerifying" and 4
        // gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added; each call builds new instances in a
        // new list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.daltato.scafold.DataBinderMapperImpl());
        result.add(new com.daltato.widget.DataBinderMapperImpl());
        result.add(new com.daltato.widget.image.DataBinderMapperImpl());
        result.add(new com.daltato.widget.view.DataBinderMapperImpl());
        return result;
    }

    /**
     * Java initialises a nested class on first access, so this table and the one below are built
     * only when convertBrIdToString or getLayoutId first reads them.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "headImageUrl");
            sKeys.put(2, "isVerifying");
            sKeys.put(3, "withBorderWidth");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

        static {
            sKeys.put("layout/common_photo_select_0", R.layout.common_photo_select);
            sKeys.put("layout/picture_fragment_image_preview_0", R.layout.picture_fragment_image_preview);
            sKeys.put("layout/picture_fragment_video_preview_0", R.layout.picture_fragment_video_preview);
        }
    }
}
