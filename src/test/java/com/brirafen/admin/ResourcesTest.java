package com.brirafen.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The generated R keeps the numbers that the id-constant classes of the code hold. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MyApplication is not in the build yet
public class ResourcesTest {
  @Test
  public void pinnedNumbersMatchTheIdClasses() {
    assertEquals(2131296256, R.id.ALT);
    assertEquals(2131296257, R.id.BLOCK);
    assertEquals(app.ids.ViewIds.btn_enter, R.id.btn_enter); // a blank final, set in a static block
    assertEquals(app.resource.StringIds.app_name, R.string.app_name);
    assertEquals(app.drawables.DrawableIds.shape_print_lib_gray_radius_c3,
        R.drawable.shape_print_lib_gray_radius_c3);
    assertEquals(com.brirafen.view.R.id.tvContent, R.id.tvContent);
  }

  @Test
  public void codeLooksUpViewsByThePinnedNumbers() {
    Context context = RuntimeEnvironment.getApplication();
    View root = LayoutInflater.from(context).inflate(R.layout.activity_account_recharge, null);
    assertTrue(root.findViewById(app.ids.ViewIds.btn_enter) instanceof Button);
    assertTrue(context.getString(app.resource.StringIds.app_name).length() > 0);
  }
}
