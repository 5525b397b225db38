/*
 * Shows DialogNormalFragment and DialogEdtNormalFragment in a Robolectric activity and clicks
 * their buttons. Each callback is recorded by name in calls, so a test can assert exactly which
 * ones fired and in what order. click also checks that the dialog closed after the button. The
 * tests also check the text in each view and that labels passed as null fall back to the app's
 * sure and cancel strings.
 */
package com.torvatec.peek2.view.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.torvatec.peek2.R;
import com.torvatec.peek2.utils.FragmentUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 4: which button of the question and text dialogs calls which callback, and the default labels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class DialogListenerRulesTest {
    private FragmentActivity host;
    /**
     * Records the callbacks in the order they fire; it is cleared between cases within a test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private DialogNormalFragment showNormal(DialogNormalFragment dialog) {
        // Records both callbacks, so a button that fires the wrong one, or a second one, shows up
        // in the recorded list.
        dialog.setOnDialogFragmentClickListener(new OnDialogFragmentClickListener() {
            @Override
            public void cancel() {
                calls.add("cancel");
            }

            @Override
            public void sure() {
                calls.add("sure");
            }
        });
        show(dialog);
        return dialog;
    }

    private void showEdit(DialogEdtNormalFragment dialog) {
        dialog.setOnEdtDialogItemClickListener(new DialogEdtNormalFragment.OnEdtDialogItemClickListener() {
            @Override
            public void next_step(String msg) {
                calls.add("next_step:" + msg);
            }

            @Override
            public void cancel() {
                calls.add("cancel");
            }
        });
        show(dialog);
    }

    private void show(DialogFragment dialog) {
        FragmentUtil.showDialogFragment(host.getSupportFragmentManager(), dialog, "dialog");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every button used here must also remove the dialog, not just call back.
        assertFalse("closed", dialog.isAdded());
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) dialog.getDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void normalDialogButtonsCallTheirCallbacksAndNullLabelsGetDefaults() {
        // With four arguments no cancel label is given, and the false leaves the dialog not
        // cancelable.
        DialogNormalFragment dialog = showNormal(DialogNormalFragment.getInstance("Delete?", "3 files", "Delete", false));
        assertEquals("Delete?", text(dialog, R.id.normal_dialog_title));
        assertEquals("3 files", text(dialog, R.id.normal_dialog_message));
        assertEquals("Delete", text(dialog, R.id.normal_dialog_sure));
        assertEquals("null cancel label", host.getString(R.string.cancel), text(dialog, R.id.normal_dialog_cancel));
        // The close icon stays hidden unless the six-argument form asks for it.
        assertEquals("close icon only when asked", View.GONE, dialog.getDialog().findViewById(R.id.img2Btn_cancel_normalDialog).getVisibility());
        assertFalse("outside touch and back don't close it", dialog.isCancelable());
        click(dialog, R.id.normal_dialog_sure);
        assertEquals("[sure]", calls.toString());

        calls.clear();
        dialog = showNormal(DialogNormalFragment.getInstance("t", "m", null, null, true));
        assertEquals("null sure label", host.getString(R.string.sure), text(dialog, R.id.normal_dialog_sure));
        click(dialog, R.id.normal_dialog_cancel);
        assertEquals("[cancel]", calls.toString());

        calls.clear();
        dialog = showNormal(DialogNormalFragment.getInstance("t", "m", "yes", "no", true));
        assertTrue(dialog.isCancelable());
        // Cancelling the dialog, as a tap outside does on a cancelable dialog, must reach the same
        // cancel callback as the button.
        dialog.getDialog().cancel(); // a tap outside
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("outside counts as cancel", "[cancel]", calls.toString());

        calls.clear();
        dialog = showNormal(DialogNormalFragment.getInstance("t", "m", "yes", "no", false, true));
        View close = dialog.getDialog().findViewById(R.id.img2Btn_cancel_normalDialog);
        assertEquals(View.VISIBLE, close.getVisibility());
        click(dialog, R.id.img2Btn_cancel_normalDialog);
        // The close icon dismisses the dialog without calling either callback.
        assertEquals("close icon calls nothing", "[]", calls.toString());
    }

    @Test
    public void textDialogHandsTheTypedTextToNextStep() {
        // The second argument pre-fills the text field, and the null labels fall back to the app's
        // sure and cancel strings.
        DialogEdtNormalFragment dialog = DialogEdtNormalFragment.getInstance("Kanban name", "kanban2", null, null, false);
        showEdit(dialog);
        EditText edit = dialog.getDialog().findViewById(R.id.edt_message);
        assertEquals("pre-filled", "kanban2", edit.getText().toString());
        assertEquals(host.getString(R.string.sure), text(dialog, R.id.normal_dialog_sure));
        assertEquals(host.getString(R.string.cancel), text(dialog, R.id.normal_dialog_cancel));
        // next_step receives whatever text the field holds when sure is clicked, not the
        // pre-filled value.
        edit.setText("west well");
        click(dialog, R.id.normal_dialog_sure);
        assertEquals("[next_step:west well]", calls.toString());

        calls.clear();
        // A null pre-fill is allowed; the given labels replace the defaults, and cancel fires
        // without next_step.
        DialogEdtNormalFragment second = DialogEdtNormalFragment.getInstance("t", null, "OK", "Back", false);
        showEdit(second);
        assertEquals("OK", text(second, R.id.normal_dialog_sure));
        click(second, R.id.normal_dialog_cancel);
        assertEquals("[cancel]", calls.toString());
    }
}
