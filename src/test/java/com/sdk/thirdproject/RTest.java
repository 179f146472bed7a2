/*
 * Checks under Robolectric that every generated R entry names a real resource of its type, and
 * that the manifest takes its theme and label from R. One test walks each nested class of R by
 * reflection and checks the entry's resource name before loading it with the loader for its type.
 * The other test checks the application's theme and label.
 */
package com.sdk.thirdproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyFieldOfRNamesAResourceThatLoadsAsItsType() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "/" + field.getName();
                // The R fields are static, so the instance argument is null.
                int id = field.getInt(null);
                // Resource names take the form package:type/entry, for example
                // "com.sdk.thirdproject:string/app_name".
                assertEquals(name, "com.sdk.thirdproject:" + name, resources.getResourceName(id));
                load(type.getSimpleName(), id);
            }
        }
    }

    @Test
    public void manifestTakesItsLabelAndThemeFromR() {
        assertEquals(R.style.AppTheme, context.getApplicationInfo().theme);
        assertEquals(context.getString(R.string.app_name),
                context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(R.style.AppTheme, true);
        // Passing true resolves references and inherited parents, so the assertion fails only when
        // no style in AppTheme's chain sets windowBackground.
        assertTrue(theme.resolveAttribute(android.R.attr.windowBackground, new TypedValue(), true));
    }

    private void load(String type, int id) {
        switch (type) {
            case "anim": assertNotNull(AnimationUtils.loadAnimation(context, id)); break;
            case "array": assertTrue(resources.getStringArray(id).length > 0); break;
            // Any color value, zero included, passes as long as the lookup returns.
            case "color": resources.getColor(id, null); break;
            case "dimen": assertTrue(resources.getDimension(id) > 0); break;
            case "drawable": assertNotNull(resources.getDrawable(id, null)); break;
            // Ids hold no content, so only the name check in the caller applies.
            case "id": break;
            // Passing a parent with attachToRoot false builds the root's layout params without
            // adding the view.
            case "layout": assertNotNull(LayoutInflater.from(context).inflate(id, new FrameLayout(context), false)); break;
            case "string": assertFalse(resources.getString(id).isEmpty()); break;
            case "style": resources.newTheme().applyStyle(id, true); break;
            // A resource type with no case here fails the test, so each new type needs its own
            // branch.
            default: fail("no resource type " + type);
        }
    }
}
