/*
 * Reaches SpeechcraftActivity from MsgActivity's choose button and edits it in four ways: add a
 * group, rename a group, add a phrase and change a phrase. The screen is built with a controller
 * kept in a field together with its list, so the edit helper can pause it, run
 * AddspeechcraftActivity from the intent it started and resume it. After each edit the test reads
 * the changed group or phrase back from the rows. A second test checks that an empty text stays on
 * the editor.
 */
package dhm.com.sources;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dhm.com.sources.activity.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

public class PhrasesTest extends AppTest {

    private ActivityController<SpeechcraftActivity> list;
    private RecyclerView recy;

    private View row(int i, int id) {
        return recy.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private String phrase(int i, int p) {
        // Phrases are child views of a row's phrases layout, each with its own content and edit
        // views.
        return text(((LinearLayout) row(i, R.id.phrases)).getChildAt(p).findViewById(R.id.content));
    }

    /** Taps control, opens the editor it asks for, checks the prefill, types text, saves, returns. */
    private void edit(View control, String prefill, String text) {
        click(control);
        // The list is paused while the editor runs and resumed after commit, and the changes only
        // show after that resume and a settle.
        list.pause();
        AddspeechcraftActivity a = start(AddspeechcraftActivity.class, nextStarted(list.get()));
        EditText e = a.findViewById(R.id.edit_content);
        assertEquals(prefill, e.getText().toString());
        e.setText(text);
        click(a.findViewById(R.id.commit));
        assertTrue(a.isFinishing());
        list.resume();
        settle();
    }

    @Test
    public void fourModesFromMsgChooseChangeTheList() {
        signIn("1", "0");
        MsgActivity msg = start(MsgActivity.class);
        click(msg.findViewById(R.id.choose));
        // Built with a controller instead of start so the edit helper can pause and resume this
        // same screen.
        list = Robolectric.buildActivity(SpeechcraftActivity.class, nextStarted(msg)).setup();
        settle();
        recy = list.get().findViewById(R.id.recy);
        // Two groups before any edit.
        assertEquals(2, recy.getAdapter().getItemCount());

        // A new group opens with an empty editor and lands as the third row.
        edit(list.get().findViewById(R.id.add), "", "成交话术");
        assertEquals(3, recy.getAdapter().getItemCount());
        assertEquals("成交话术", text(row(2, R.id.name)));

        // Renaming group 0 prefills its current name.
        edit(row(0, R.id.modify), "开场白", "问候");
        assertEquals("问候", text(row(0, R.id.name)));

        // Adding to group 1 starts empty; the new phrase is that group's second, index 1.
        edit(row(1, R.id.add_phrase), "", "下周再联系您");
        assertEquals("下周再联系您", phrase(1, 1));

        edit(((LinearLayout) row(0, R.id.phrases)).getChildAt(1).findViewById(R.id.edit),
                "打扰一下，给您介绍一个新活动", "新活动今天开始");
        // Only phrase 1 changes; phrase 0 of the same group keeps its text.
        assertEquals("新活动今天开始", phrase(0, 1));
        assertEquals("您好，我是张三，很高兴认识您", phrase(0, 0));
    }

    @Test
    public void emptyTextShowsCheckDataAndSendsNothing() {
        signIn("1", "0");
        // Type "1" with no text typed gets the check-data toast and the editor stays open.
        AddspeechcraftActivity a = start(AddspeechcraftActivity.class, new Intent().putExtra("type", "1"));
        click(a.findViewById(R.id.commit));
        assertEquals("请检查数据", toast());
        assertFalse(a.isFinishing());
    }
}
