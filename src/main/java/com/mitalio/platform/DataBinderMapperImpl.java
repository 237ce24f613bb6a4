/*
 * Resolves Android data-binding requests for five layouts of this module. getDataBinder turns a
 * layout resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that
 * the root view carries that layout's expected tag and builds the matching binding class.
 * getLayoutId goes the other way, from tag string to resource id, through InnerLayoutIdLookup.
 * collectDependencies adds the base-adapters mapper so that bindings outside these five layouts
 * can also be resolved. Unknown ids and tags give null or 0.
 */
package com.mitalio.platform;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitalio.platform.databinding.AddProductItemHeaderBindingImpl;
import com.mitalio.platform.databinding.DateLayoutBindingImpl;
import com.mitalio.platform.databinding.PhotoViewBindingImpl;
import com.mitalio.platform.databinding.QuantityWidgetBindingImpl;
import com.mitalio.platform.databinding.RatingLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key. A
   * result of 0 therefore means the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ADDPRODUCTITEMHEADER = 1;

  private static final int LAYOUT_DATELAYOUT = 2;

  private static final int LAYOUT_PHOTOVIEW = 3;

  private static final int LAYOUT_QUANTITYWIDGET = 4;

  private static final int LAYOUT_RATINGLAYOUT = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_product_item_header, LAYOUT_ADDPRODUCTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.date_layout, LAYOUT_DATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.photo_view, LAYOUT_PHOTOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quantity_widget, LAYOUT_QUANTITYWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_layout, LAYOUT_RATINGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, an id from another module looks up as 0, fails the > 0 test and falls through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout inflated without its tag cannot be matched, so it fails at once rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADDPRODUCTITEMHEADER: {
          // Only the tag with the _0 suffix is accepted. Any other tag for a known layout throws
          // instead of falling back to another binding.
          if("layout/add_product_item_header_0".equals(tag)) {
            return new AddProductItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_product_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DATELAYOUT: {
          if("layout/date_layout_0".equals(tag)) {
            return new DateLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for date_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PHOTOVIEW: {
          if("layout/photo_view_0".equals(tag)) {
            return new PhotoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for photo_view is invalid. Received: " + tag);
        }
        case  LAYOUT_QUANTITYWIDGET: {
          if("layout/quantity_widget_0".equals(tag)) {
            return new QuantityWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quantity_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_RATINGLAYOUT: {
          if("layout/rating_layout_0".equals(tag)) {
            return new RatingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // None of the five layouts is handled from multiple root views. Even a known, tagged layout
    // yields null after the tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value that getDataBinder treats as "not
    // mine".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The lookup tables sit in nested holder classes, so each table is built on first use rather
   * than when the mapper class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The keys match the tag strings that getDataBinder checks, so both directions of the mapping
   * stay in step.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/add_product_item_header_0", com.mitalio.platform.R.layout.add_product_item_header);
      sKeys.put("layout/date_layout_0", com.mitalio.platform.R.layout.date_layout);
      sKeys.put("layout/photo_view_0", com.mitalio.platform.R.layout.photo_view);
      sKeys.put("layout/quantity_widget_0", com.mitalio.platform.R.layout.quantity_widget);
      sKeys.put("layout/rating_layout_0", com.mitalio.platform.R.layout.rating_layout);
    }
  }
}
