/*
 * Holds each player view as a final field, assigned once in the constructor, and performs no
 * lookup or logic of its own. The constructor takes the views positionally in field order. Many of
 * them share a type (ImageView, ImageButton, ScrollingTextView, View), so swapping two of the same
 * type still compiles but wires the wrong view. Several names do not match the roles the class
 * comment gives, so when changing the player screen, follow that mapping rather than the names.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import ua.eldavan.playerui.FadingEdgeLayout;
import ua.eldavan.playerui.ScrollingTextView;
import ua.eldavan.playerui.paralax.ParallaxView;

/**
 * The views of fragment_player, one field per id (PlayerFragment builds it). What each view is:
 * backArtwork/frontArtwork the two blurred backgrounds; mainList the cover carousel; userList the
 * station strip; loading the buffering animation; stationTitle/stationSubtitle the big play/pause;
 * artworkPlaceholder the pulse behind them; stationsNextBtn the mini play/pause; stopBtn the song
 * history; popularRequestBtn HD; playMiniBtn like; userListCloseBtn the sleep timer; stationsExpandBtn
 * the menu; stationArtwork collapse; stationIndicatorDot the favourites/all toggle with tableIcon
 * (favourites) and tableBackBtn (all); otherAppsBtn the empty strip's text; totalPlayerSongText,
 * stationTableBtn, totalPlayerStationText the song, artist and station; stationsList/stationsStatus
 * their mini copies in subHeader, the mini bar; totalPlayerPlayPause/stationsPreviousBtn share.
 */
public final class PlayerBinding {
    /**
     * root and playerRoot are separate FrameLayout fields, so passing them in swapped order would
     * still compile.
     */
    public final FrameLayout root;
    public final ImageView artworkPlaceholder;
    public final ParallaxView backArtwork;
    public final ParallaxView frontArtwork;
    public final View gradientBottom;
    public final View gradientView;
    public final LottieAnimationView loading;
    public final RecyclerView mainList;
    /**
     * Names ending in Btn are not always buttons: otherAppsBtn and popularRequestBtn are
     * TextViews, stationTableBtn is a ScrollingTextView, and tableBackBtn is an ImageView.
     */
    public final TextView otherAppsBtn;
    public final FadingEdgeLayout panelTop;
    public final ImageButton playMiniBtn;
    public final ImageView playerInfoDetailsLabel;
    public final TextView popularRequestBtn;
    public final ImageView stationArtwork;
    public final ConstraintLayout stationHeader;
    public final ImageView stationIndicatorDot;
    public final ConstraintLayout stationRecord;
    public final ImageButton stationsExpandBtn;
    public final ImageView stationsExpandIcon;
    /**
     * Despite its name, stationsList is a TextView and not a list; the RecyclerViews are mainList
     * and userList.
     */
    public final TextView stationsList;
    public final ImageButton stationsNextBtn;
    public final ImageButton stationsPreviousBtn;
    public final TextView stationsStatus;
    /**
     * stationSubtitle and stationTitle are ImageViews despite their text-like names.
     */
    public final ImageView stationSubtitle;
    public final ScrollingTextView stationTableBtn;
    public final ImageView stationTitle;
    public final ImageButton stopBtn;
    public final ConstraintLayout subHeader;
    public final View swipeOverlay;
    public final ImageView tableBackBtn;
    public final ImageView tableIcon;
    public final FrameLayout playerRoot;
    public final ImageButton totalPlayerPlayPause;
    public final ScrollingTextView totalPlayerSongText;
    public final ScrollingTextView totalPlayerStationText;
    public final RecyclerView userList;
    public final ImageButton userListCloseBtn;
    public final View wave;
    public final View waveBottom;

    /**
     * The parameters follow the field order exactly. No argument is checked for null, so a view
     * absent from the layout only shows up when a caller uses its field.
     */
    public PlayerBinding(FrameLayout root, ImageView artworkPlaceholder, ParallaxView backArtwork, ParallaxView frontArtwork,
                         View gradientBottom, View gradientView, LottieAnimationView loading, RecyclerView mainList, TextView otherAppsBtn,
                         FadingEdgeLayout panelTop, ImageButton playMiniBtn, ImageView playerInfoDetailsLabel, TextView popularRequestBtn,
                         ImageView stationArtwork, ConstraintLayout stationHeader, ImageView stationIndicatorDot, ConstraintLayout stationRecord,
                         ImageButton stationsExpandBtn, ImageView stationsExpandIcon, TextView stationsList, ImageButton stationsNextBtn,
                         ImageButton stationsPreviousBtn, TextView stationsStatus, ImageView stationSubtitle, ScrollingTextView stationTableBtn,
                         ImageView stationTitle, ImageButton stopBtn, ConstraintLayout subHeader, View swipeOverlay, ImageView tableBackBtn,
                         ImageView tableIcon, FrameLayout playerRoot, ImageButton totalPlayerPlayPause, ScrollingTextView totalPlayerSongText,
                         ScrollingTextView totalPlayerStationText, RecyclerView userList, ImageButton userListCloseBtn, View wave, View waveBottom) {
        this.root = root;
        this.artworkPlaceholder = artworkPlaceholder;
        this.backArtwork = backArtwork;
        this.frontArtwork = frontArtwork;
        this.gradientBottom = gradientBottom;
        this.gradientView = gradientView;
        this.loading = loading;
        this.mainList = mainList;
        this.otherAppsBtn = otherAppsBtn;
        this.panelTop = panelTop;
        this.playMiniBtn = playMiniBtn;
        this.playerInfoDetailsLabel = playerInfoDetailsLabel;
        this.popularRequestBtn = popularRequestBtn;
        this.stationArtwork = stationArtwork;
        this.stationHeader = stationHeader;
        this.stationIndicatorDot = stationIndicatorDot;
        this.stationRecord = stationRecord;
        this.stationsExpandBtn = stationsExpandBtn;
        this.stationsExpandIcon = stationsExpandIcon;
        this.stationsList = stationsList;
        this.stationsNextBtn = stationsNextBtn;
        this.stationsPreviousBtn = stationsPreviousBtn;
        this.stationsStatus = stationsStatus;
        this.stationSubtitle = stationSubtitle;
        this.stationTableBtn = stationTableBtn;
        this.stationTitle = stationTitle;
        this.stopBtn = stopBtn;
        this.subHeader = subHeader;
        this.swipeOverlay = swipeOverlay;
        this.tableBackBtn = tableBackBtn;
        this.tableIcon = tableIcon;
        this.playerRoot = playerRoot;
        this.totalPlayerPlayPause = totalPlayerPlayPause;
        this.totalPlayerSongText = totalPlayerSongText;
        this.totalPlayerStationText = totalPlayerStationText;
        this.userList = userList;
        this.userListCloseBtn = userListCloseBtn;
        this.wave = wave;
        this.waveBottom = waveBottom;
    }
}
