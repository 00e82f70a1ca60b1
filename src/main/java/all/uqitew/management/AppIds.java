/*
 * Gathers generated R.id values under names of their own, for screens that pass them to
 * findViewById. Each field copies one id, and a name can differ from the id it holds.
 */
package all.uqitew.management;

import com.iazhh.oeanz.gh.R;

/**
 * View ids looked up with findViewById by the screens that do not use view binding.
 */
public final class AppIds {
    /**
     * Holds R.id.topbar, with a lowercase b.
     */
    public static final int topBar = R.id.topbar;
    public static final int buttonId = R.id.buttonId;
    public static final int recyclerId = R.id.recyclerId;
    public static final int nameLabel = R.id.nameLabel;
    public static final int accountLabel = R.id.accountLabel;
    public static final int passwordLabel = R.id.passwordLabel;
    public static final int nameEdit = R.id.nameEdit;
    public static final int accountEdit = R.id.accountEdit;
    public static final int passwordEdit = R.id.passwordEdit;
    public static final int saveButton = R.id.saveButton;
    public static final int imageButton = R.id.imageButton;
    public static final int btnSave = R.id.btnSave;
    public static final int tvCodeType = R.id.tvCodeType;
    public static final int ivCode = R.id.ivCode;
    public static final int ivCodePreview = R.id.ivCodePreview;
    public static final int codeLayout = R.id.codeLayout;
    /**
     * Named bannerContainer but holds R.id.bannerView, the id the ad tests look the banner up by.
     */
    public static final int bannerContainer = R.id.bannerView;
    public static final int btn_pick_media = R.id.btn_pick_media;
    public static final int btn_pick_image = R.id.btn_pick_image;
    public static final int btn_pick_video = R.id.btn_pick_video;
    public static final int btn_pick_audio = R.id.btn_pick_audio;

    /**
     * The private constructor keeps the class from being instantiated, so it is only ever used
     * through its static fields.
     */
    private AppIds() {
    }
}
