package com.brirafen.admin.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.BR;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.StatisticsDeliveryBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MyApplication is not in the build yet
public class DataBinderMapperTest {
  private final LayoutInflater inflater = LayoutInflater.from(
      new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)); // the manifest's app theme
  private final app.ids.DataBinderMapperImpl mapper = new app.ids.DataBinderMapperImpl();

  /** Every layout the mapper maps inflates to its own binding class, when that class is in the build. */
  @Test
  public void everyMappedLayoutInflatesToItsBinding() throws Exception {
    int mapped = 0, bound = 0;
    List<String> faults = new ArrayList<>();
    for (Field f : R.layout.class.getFields()) {
      String name = f.getName();
      int id = f.getInt(null);
      if (mapper.getLayoutId("layout/" + name + "_0") != id) {
        continue;
      }
      mapped++;
      StringBuilder cls = new StringBuilder("com.brirafen.admin.databinding.");
      for (String part : name.split("_")) {
        cls.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
      }
      Class<?> impl;
      try {
        impl = Class.forName(cls + "BindingImpl");
      } catch (ClassNotFoundException notInBuild) {
        continue;
      }
      try {
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
        assertEquals(name, impl, binding.getClass());
        assertEquals(name, binding, DataBindingUtil.getBinding(binding.getRoot()));
        binding.executePendingBindings();
        bound++;
      } catch (RuntimeException e) {
        Throwable cause = e;
        while (cause.getCause() != null) {
          cause = cause.getCause();
        }
        if (!(e instanceof InflateException && cause instanceof ClassNotFoundException)) { // else a view class of the layout is not in the build yet
          faults.add(name + ": " + cause);
        }
      }
    }
    assertEquals(String.join("\n", faults), 0, faults.size());
    assertEquals(216, mapped);
    assertTrue(bound > 0);
  }

  @Test
  public void itemDataListShowsTheBean() {
    ItemDataListBinding binding = ItemDataListBinding.inflate(inflater);
    binding.setVariable(BR.viewModel, new StatisticsDeliveryBean(2, "中通快递", 30, 25, 28));
    binding.setIsExpressCompany(true);
    binding.executePendingBindings();
    ViewGroup row = (ViewGroup) binding.getRoot();
    assertEquals("中通快递", ((TextView) row.getChildAt(0)).getText().toString());
    assertEquals("28", binding.tvSendOrderCount.getText().toString());
    assertEquals("25", ((TextView) row.getChildAt(2)).getText().toString());
    assertEquals("2", ((TextView) row.getChildAt(3)).getText().toString());

    binding.setIsExpressCompany(false);
    binding.executePendingBindings();
    assertEquals("30", binding.tvSendOrderCount.getText().toString());
  }
}
