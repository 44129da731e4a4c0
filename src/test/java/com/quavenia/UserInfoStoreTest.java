/*
 * Tests UserInfoStore, the app-wide singleton, and App.hasAdConfig against a fresh Robolectric
 * Application. The first test saves an id, token, integral and card list through chained setters
 * and reads them back from the same instance. It then checks that resetCardsDate empties the cards
 * and records the end time, and that removeKeysContaining drops every key containing the given
 * text. The second shows that a cached init config counts as ad config only when its adSequence is
 * not empty.
 */
package com.quavenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.quavenia.bean.xingtu.ItemCard;
import com.quavenia.bean.xingtu.UserCard;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UserInfoStoreTest extends AppTestBase {

    @Before
    public void freshStore() {
        UserInfoStore.instance = null; // the singleton would keep an earlier test's Application
    }

    @Test
    public void keepsValuesAndClearsCardsByKeyPart() {
        Context app = RuntimeEnvironment.getApplication();
        UserInfoStore store = UserInfoStore.getInstance(app);
        assertTrue(store.getUserCard().getCardList().isEmpty());   // nothing saved yet

        ItemCard card = new ItemCard();
        card.setIndex(3);
        card.setNum(2);
        UserCard saved = new UserCard();
        saved.getCardList().add(card);
        // Each setter returns the store, which lets the calls chain.
        store.setUserId("1001").setToken("t1").setUserIntegral(1500).setUserCard(saved);

        UserInfoStore again = UserInfoStore.getInstance(app);
        // getInstance hands back the cached store for as long as instance is not cleared.
        assertSame(store, again);
        assertEquals("1001", again.getUserId());
        assertEquals(1500, (int) again.getUserIntegral());
        assertEquals(3, again.getUserCard().getCardList().get(0).getIndex());
        assertEquals(2, again.getUserCard().getCardList().get(0).getNum());

        // resetCardsDate(1234L) empties the card list and stores 1234 as the activity end time,
        // leaving the token untouched.
        store.resetCardsDate(1234L);
        assertTrue(store.getUserCard().getCardList().isEmpty());
        assertEquals(1234L, store.getActivityEndTime());
        assertEquals("t1", store.getToken());

        store.setUuid("u-9");
        store.removeKeysContaining("id");   // "userid" and "uuid" hold it, "token" does not
        // Removed values read back as empty strings, not null.
        assertEquals("", store.getUserId());
        assertEquals("", store.getUuid());
        assertEquals("t1", store.getToken());
    }

    @Test
    public void adConfigNeedsANonEmptyAdSequence() {
        UserInfoStore store = UserInfoStore.getInstance(RuntimeEnvironment.getApplication());
        assertFalse(App.hasAdConfig());   // nothing cached
        // A stored config whose adSequence is empty still leaves hasAdConfig false.
        store.setInit("{\"configId\":1,\"adSequence\":\"\"}");
        assertFalse(App.hasAdConfig());
        store.setInit("{\"configId\":1,\"adSequence\":\"1,2,3\"}");
        assertTrue(App.hasAdConfig());
    }
}
