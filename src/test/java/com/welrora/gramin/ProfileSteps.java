package com.welrora.gramin;

import android.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.welrora.gramin.backend.Host;
import com.welrora.gramin.fragment.samuday.SamudayFragmentV2Ad;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/** Steps the profile, settings and chat tests share. */
class ProfileSteps {

    /** Taps a view of the community tab's own bar (bell, chat, profile picture) on Home. */
    static void tapInFeed(Host host, String idName) throws Exception {
        for (Fragment f : ((AppCompatActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof SamudayFragmentV2Ad && f.getView() != null) {
                int id = f.getResources().getIdentifier(idName, "id", f.requireContext().getPackageName());
                View v = f.getView().findViewById(id);
                v.performClick();
                host.settle();
                return;
            }
        }
        throw new IllegalStateException("No community tab\n" + host.screen());
    }

    /** Chooses an item of the list the latest dialog shows. */
    static void choose(Host host, String item) throws Exception {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (item.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                host.settle();
                return;
            }
        }
        throw new IllegalArgumentException("No item " + item + "\n" + host.screen());
    }

    /** Taps the first link of a text that carries clickable spans. */
    static void tapLink(Host host, String idName) throws Exception {
        TextView t = (TextView) host.find(idName);
        ((Spanned) t.getText()).getSpans(0, t.length(), ClickableSpan.class)[0].onClick(t);
        host.settle();
    }

    /** From Home: my profile (toolbar picture), its followers link, then that follower's row: their profile. */
    static void openFollowersProfile(Host host, String name) throws Exception {
        host.tap("ic_user_profile");
        tapLink(host, "tv_title_followers");
        host.tap(name);
    }

    /** Makes follower follow followed, from the follower's phone. */
    static void follows(Host host, JSONObject follower, JSONObject followed) throws Exception {
        Api.call(host, "post_user_follow.php", follower.getString("token"), "followed_user_id", followed.getString("user_id"));
    }
}
