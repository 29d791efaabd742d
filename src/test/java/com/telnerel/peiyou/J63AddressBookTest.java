/*
 * Opens a class address book as a student. Members carry letter headers: one row shows L and the
 * other X. The search matches a phone number and a name part, each leaving one row. A student has
 * no applications entry. Tapping a member starts a dial intent with that member's number.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.smoment.MailFragment;

import org.junit.Test;

/** J63: a class's address book grouped by letter, with a search and rows that dial. */
public class J63AddressBookTest extends CircleTestBase {

    @Test
    public void byLetterSearchAndDial() {
        openAsStudent();
        waitFor("the class", () -> row(classList(), "七年级3班") != null);
        click(row(classList(), "七年级3班").findViewById(R.id.tv_txunl));
        MailFragment book = top(MailFragment.class);
        RecyclerView list = book.requireView().findViewById(R.id.rv_mail);
        waitFor("the members", () -> shows(main, "通讯录(2)"));
        // The applications entry is hidden for a student; only the creator handles join requests.
        assertFalse(book.requireView().findViewById(R.id.tv_unread).isShown());
        assertNotNull(findText(row(list, "李老师"), "L"));
        assertNotNull(findText(row(list, "小明"), "X"));

        EditText search = book.requireView().findViewById(R.id.et_search);
        search.setText("13800000002");
        // A full phone number leaves only the member with that number, so the count must drop from
        // 2 to 1.
        waitFor("the search by phone", () -> list.getAdapter().getItemCount() == 1 && row(list, "李老师") != null);
        search.setText("小");
        // The single character matches just one of the two member names.
        waitFor("the search by name", () -> list.getAdapter().getItemCount() == 1 && row(list, "小明") != null);

        click(row(list, "小明"));
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialed number belongs to the tapped member, not to the phone number searched
        // earlier.
        assertEquals("tel:13800000001", dial.getDataString());
    }
}
