/*
 * Exercises the growth-diary feed for a child. The first test builds two posts plus a like and a
 * comment from a second user through the API, then checks the list rows, liking, commenting, emoji
 * replies, pull-to-refresh and a failed refresh. The second test simulates a GPS fix and posts a
 * diary with two pictures and a QZone share, then a text-only post shared to WeChat Moments. It
 * checks both in the refreshed list and on the server. The quan and latestPopup helpers open the
 * feed from a child row and fetch the newest popup's content.
 */
package cn.velneria.children.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.velneria.children.AppTest;
import cn.velneria.children.R;
import cn.velneria.children.api.ApiUrls;
import cn.velneria.children.ui.activity.BianJiActivity;
import cn.velneria.children.ui.activity.QuanActivity;
import cn.velneria.children.ui.activity.ReleaseActivity;
import cn.velneria.children.utils.AbDateUtil;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class QuanTest extends AppTest {

    @Test
    public void showsPostsAndTakesLikesAndComments() throws Exception {
        String phone = newPhone();
        register(phone, "secret", "妈妈");
        String token = token(phone);
        String childId = api("api/baby/save", token, "kchild.name", "小宝", "kchild.sex", "0",
                "kchild.birthday", "2020-01-02", "nexus", "0").getAsJsonObject().get("id").getAsString();
        // Uploading a picture for the first user gives that user an avatar, which the later avatar
        // checks rely on.
        api("api/user/updateuser", token, "file", picture());
        String first = api("api/growing/saveGrowing", token, "childid", childId, "riji", "第一天", "address", "家",
                "timeRecording", "2024-01-01", "files0", picture(), "files1", picture()).getAsJsonObject().get("id").getAsString();
        api("api/growing/saveGrowing", token, "childid", childId, "riji", "第二天", "address", "公园",
                "timeRecording", "2024-01-02", "files0", picture());
        String grandma = newPhone();
        register(grandma, "secret", "外婆");
        api("api/growing/savezan", token(grandma), "gwId", first);
        // The second user likes and comments only on the first post, which leaves the second post
        // without either.
        api("api/growing/savecomm", token(grandma), "gwid", first, "neirong", "真可爱");

        QuanActivity quan = quan(childRow(phone, "小宝"));
        ListView list = (ListView) quan.findViewById(R.id.lv_quan);
        waitFor(() -> list.getChildCount() == 3);
        // The later-dated post is child 1 of the list.
        assertEquals(list.getChildAt(1), row(list, "第二天"));
        // A post without comments hides its comment background.
        assertEquals(View.GONE, row(list, "第二天").findViewById(R.id.lv_pl_bg).getVisibility());
        View firstRow = row(list, "第一天");
        assertTrue(texts(firstRow.findViewById(R.id.tagview_zan)).contains("外婆"));
        assertTrue(texts(firstRow.findViewById(R.id.listView_pl)).contains("真可爱"));
        GridView photos = (GridView) firstRow.findViewById(R.id.gv_photo);
        assertEquals(2, photos.getAdapter().getCount());
        // Both photos are loaded asynchronously, so the test waits until the second image view
        // holds a drawable.
        waitFor(() -> photos.getChildCount() == 2 && ((ImageView) photos.getChildAt(1)).getDrawable() != null);

        click(row(list, "第二天").findViewById(R.id.iv_msg_btn));
        View menu = latestPopup();
        assertEquals("赞", ((TextView) menu.findViewById(R.id.tv_zan)).getText().toString());
        click(menu.findViewById(R.id.tv_zan));
        waitFor(() -> texts(row(list, "第二天").findViewById(R.id.tagview_zan)).contains("妈妈"));
        // Once the post has a like, its comment list still has height 0 because it has no comments
        // yet.
        assertEquals(0, row(list, "第二天").findViewById(R.id.listView_pl).getLayoutParams().height);

        click(row(list, "第二天").findViewById(R.id.iv_msg_btn));
        click(latestPopup().findViewById(R.id.tv_pl));
        View commentPopup = latestPopup();
        ((TextView) commentPopup.findViewById(R.id.et_pl)).setText("好棒");
        click(commentPopup.findViewById(R.id.btn_pl_send));
        waitFor(() -> texts(row(list, "第二天").findViewById(R.id.listView_pl)).contains("好棒"));
        // The separator between likes and comments shows once the post has both.
        assertEquals(View.VISIBLE, row(list, "第二天").findViewById(R.id.v_zan_fenge).getVisibility());

        ListView comments = (ListView) row(list, "第二天").findViewById(R.id.listView_pl);
        click(comments.getChildAt(0));
        // Tapping a comment opens the bottom reply bar instead of the popup.
        assertEquals(View.VISIBLE, quan.findViewById(R.id.rl_bottom).getVisibility());
        click(quan.findViewById(R.id.iv_emoji));
        ViewGroup emojicons = (ViewGroup) quan.findViewById(R.id.emojicons);
        assertEquals(View.VISIBLE, emojicons.getVisibility());
        ((GridView) ((ViewGroup) emojicons.getChildAt(0)).getChildAt(0)).performItemClick(null, 0, 0);
        ((TextView) quan.findViewById(R.id.et_neirong)).append("加油");
        click(quan.findViewById(R.id.bt_send));
        // The expected text is the first emoji of the first emoji page followed by the appended
        // text, so the emoji is inserted at the cursor before it.
        waitFor(() -> texts(row(list, "第二天").findViewById(R.id.listView_pl)).contains("\uD83D\uDE00加油"));

        JsonArray posts = api("api/growing/select", token, "childid", childId).getAsJsonArray();
        // Only "第二天" now has two comments, so the select API returns that post first.
        assertEquals(2, posts.get(0).getAsJsonObject().getAsJsonArray("kCommentList").size());
        assertEquals(1, posts.get(0).getAsJsonObject().getAsJsonArray("kZanList").size());

        ImageView avatar = (ImageView) row(list, "第二天").findViewById(R.id.iv_photo);
        waitFor(() -> avatar.getDrawable() instanceof BitmapDrawable);
        // The third post has no files and comes from the second user, who has no avatar.
        api("api/growing/saveGrowing", token(grandma), "childid", childId, "riji", "第三天", "timeRecording", "2024-01-03");
        PtrFrameLayout frame = (PtrFrameLayout) quan.findViewById(R.id.rotate_header_list_view_frame);
        frame.autoRefresh(true);
        waitFor(() -> texts(list).contains("第三天"));
        View third = row(list, "第三天");
        assertNull(((GridView) third.findViewById(R.id.gv_photo)).getAdapter());
        // Without photos the grid has no adapter at all. An author without an uploaded picture
        // keeps a GradientDrawable avatar rather than a loaded bitmap.
        assertTrue(((ImageView) third.findViewById(R.id.iv_photo)).getDrawable() instanceof GradientDrawable);

        String selectUrl = ApiUrls.GROWING_SELECT_URL;
        // The static select URL is pointed at a failing local port and restored in finally, since
        // other tests read it.
        ApiUrls.GROWING_SELECT_URL = "http://127.0.0.1:1/api/growing/select";
        try {
            // The test waits for the previous refresh to end and the content to return to the top,
            // so the next autoRefresh starts from rest.
            waitFor(() -> !frame.isRefreshing() && frame.getContentView().getTop() == 0);
            frame.autoRefresh(true);
            waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
            // A failed load must still end the refresh after the failure toast.
            waitFor(() -> !frame.isRefreshing());
        } finally {
            ApiUrls.GROWING_SELECT_URL = selectUrl;
        }
    }

    @Test
    public void postsADiaryWithPlacePicturesAndShare() throws Exception {
        // Location permission and a simulated GPS fix at 39.9, 116.4 let the edit screen fill in
        // the place text.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(here);

        QuanActivity quan = quan(childRow("小宝"));
        click(quan.findViewById(R.id.ib_titlebar_right));
        ReleaseActivity release = next(quan, ReleaseActivity.class);
        // The release screen shows today's day of month without zero padding.
        assertEquals(AbDateUtil.getCurrentDate("d"), ((TextView) release.findViewById(R.id.tv_ri)).getText().toString());
        click(release.findViewById(R.id.ll_photo));
        BianJiActivity bianJi = next(release, BianJiActivity.class);

        // The coordinates are shown with four decimals after their hemisphere labels.
        waitFor(() -> ((TextView) bianJi.findViewById(R.id.tv_where)).getText().toString().equals("北纬39.9000° 东经116.4000°"));
        type(bianJi, R.id.et_riji, "会走路了");
        for (int i = 0; i < 2; i++) {
            click(bianJi.findViewById(R.id.iv_addphoto_btn));
            click(latestPopup().findViewById(R.id.btn_pick_photo));
            // Each pass opens the add-photo popup, chooses picking and returns one picture, so two
            // passes give two items.
            pickPicture(bianJi);
        }
        assertEquals(2, ((android.support.v7.widget.RecyclerView) bianJi.findViewById(R.id.id_recyclerview_horizontal)).getAdapter().getItemCount());
        click(bianJi.findViewById(R.id.ll_qzone_share_btn));
        click(bianJi.findViewById(R.id.tv_titlebar_right));
        waitFor(bianJi::isFinishing);

        assertEquals(1800, shadowOf(bianJi).getResultCode());
        // The last QZone share params hold the diary text and the uploaded image's server URL.
        Platform.ShareParams shared = ShareSDK.getPlatform(QZone.NAME).getShared().get(ShareSDK.getPlatform(QZone.NAME).getShared().size() - 1);
        assertEquals("会走路了", shared.getText());
        assertTrue(shared.getImageUrl(), shared.getImageUrl().startsWith(ApiUrls.PATH_URL + "upload/"));

        click(quan.findViewById(R.id.ib_titlebar_right));
        ReleaseActivity again = next(quan, ReleaseActivity.class);
        click(again.findViewById(R.id.ll_photo));
        BianJiActivity textOnly = next(again, BianJiActivity.class);
        type(textOnly, R.id.et_riji, "只有字");
        // The text-only post is shared to WeChat Moments instead, and its last share params carry
        // just the text.
        click(textOnly.findViewById(R.id.ll_weixin_share_btn));
        click(textOnly.findViewById(R.id.tv_titlebar_right));
        waitFor(textOnly::isFinishing);
        assertEquals(1800, shadowOf(textOnly).getResultCode());
        List<Platform.ShareParams> moments = ShareSDK.getPlatform(WechatMoments.NAME).getShared();
        assertEquals("只有字", moments.get(moments.size() - 1).getText());

        ((PtrFrameLayout) quan.findViewById(R.id.rotate_header_list_view_frame)).autoRefresh(true);
        ListView list = (ListView) quan.findViewById(R.id.lv_quan);
        // After refresh the list again has three child views, now holding both new posts.
        waitFor(() -> list.getChildCount() == 3);
        assertTrue(texts(list).contains("只有字"));
        View post = row(list, "会走路了");
        assertTrue(texts(post).contains("北纬39.9000° 东经116.4000°"));
        assertEquals(2, ((GridView) post.findViewById(R.id.gv_photo)).getAdapter().getCount());
        JsonObject saved = api("api/growing/select", quan.getToken(), "childid",
                child(quan).get("id").getAsString()).getAsJsonArray().get(0).getAsJsonObject();
        // The saved post's timeRecording is today's date.
        assertEquals(AbDateUtil.getCurrentDate("yyyy-MM-dd"), saved.get("timeRecording").getAsString());
    }

    private static QuanActivity quan(View row) throws Exception {
        // img_quan_btn on a child row opens the feed for that child.
        click(row.findViewById(R.id.img_quan_btn));
        return next((Activity) row.getContext(), QuanActivity.class);
    }

    private static View latestPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }
}
