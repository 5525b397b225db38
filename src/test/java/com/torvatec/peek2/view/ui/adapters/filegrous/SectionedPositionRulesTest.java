/*
 * A test that checks the sectioned grid of the file browser's FileGroupAdapter. It sets the
 * adapter up on a RecyclerView with a 4-column GridLayoutManager, whose SectionedSpanSizeLookup
 * asks the adapter which positions are headers. Three day groups of 5, 2 and 0 files give a known
 * row layout. The test checks header positions, span sizes and the text bound to items, then
 * checks that folding the first section shifts the later rows up.
 */
package com.torvatec.peek2.view.ui.adapters.filegrous;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvatec.peek2.model.FileGroupInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 4: the sectioned grid's rows and span sizes, through the file browser's FileGroupAdapter as FileShowNewFActivity sets it up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class SectionedPositionRulesTest {

    /**
     * The files are only path names under /video/<dir>/ and are never created on disk; passing no
     * names gives an empty section.
     */
    private static FileGroupInfo group(String dir, String... names) {
        FileGroupInfo info = new FileGroupInfo();
        info.setFileDir(dir);
        List<File> files = new ArrayList<>();
        for (String name : names) files.add(new File("/video/" + dir + "/" + name));
        info.setFileList(files);
        return info;
    }

    @Test
    public void headersSpanTheRowAndItemsMapToTheirSection() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FileGroupAdapter adapter = new FileGroupAdapter(activity, false);
        RecyclerView list = new RecyclerView(activity);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        // The three sections hold 5, 2 and 0 files; the last one is a header with no items.
        adapter.setData(Arrays.asList(group("2024-01-02", "a1.avi", "a2.avi", "a3.avi", "a4.avi", "a5.avi"),
                group("2024-01-03", "b1.avi", "b2.avi"), group("2024-01-04")));

        // rows: H0 a1..a5 H1 b1 b2 H2
        assertEquals(10, adapter.getItemCount());
        GridLayoutManager.SpanSizeLookup spans = layoutManager.getSpanSizeLookup();
        for (int position = 0; position < 10; position++) {
            // Each header sits one past the previous section's items: 0, then 0+1+5=6, then
            // 6+1+2=9.
            boolean header = position == 0 || position == 6 || position == 9;
            assertEquals("header at " + position, header, adapter.isSectionHeaderPosition(position));
            assertFalse("no footers", adapter.isSectionFooterPosition(position));
            // A header takes all 4 columns and so fills its own row; each file takes 1 column.
            assertEquals("span at " + position, header ? 4 : 1, spans.getSpanSize(position));
        }
        // Position 7 is the first item after header H1 at 6, so it is b1; the label has no ".avi"
        // extension.
        assertEquals("b1", ((DescHolder) bind(list, adapter, 7)).text.getText().toString());
        assertEquals("a5", ((DescHolder) bind(list, adapter, 5)).text.getText().toString());

        // folding the first section leaves 3 of its files, and the later rows move up
        HeaderHolder first = (HeaderHolder) bind(list, adapter, 0);
        assertEquals("2024-01-02", first.titleView.getText().toString());
        // Only the 5-file section shows the fold control; the 2-file section at position 6 shows
        // none.
        assertEquals("more than 3 files can fold", View.VISIBLE, first.openView.getVisibility());
        assertEquals(View.GONE, ((HeaderHolder) bind(list, adapter, 6)).openView.getVisibility());
        first.openView.performClick();
        // Folding hides a4 and a5, so 10 becomes 8. The headers move to 0, 4 and 7: position 3 is
        // a3, and position 6 is b2 (4 is H1, 5 is b1).
        assertEquals(8, adapter.getItemCount());
        assertTrue(adapter.isSectionHeaderPosition(4));
        assertEquals(4, spans.getSpanSize(4));
        assertEquals(1, spans.getSpanSize(3));
        assertEquals("b2", ((DescHolder) bind(list, adapter, 6)).text.getText().toString());
    }

    /**
     * Each call makes a new holder and binds it directly, with no layout pass; the RecyclerView
     * serves only as the parent for inflating.
     */
    private static RecyclerView.ViewHolder bind(RecyclerView list, FileGroupAdapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
