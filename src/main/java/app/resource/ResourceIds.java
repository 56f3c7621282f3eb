/*
 * Holds a table of int identifiers for views and layout values, one public static final field per
 * name, all of the form 0x7f09xxxx. Most fields are compile-time constants set where they are
 * declared. The rest are blank finals that get their values in the static initializer at the end
 * of the class, and Java treats them differently wherever they are read. Values rise in the same
 * order as the names go down the list, which is the ASCII order of the names, so the table reads
 * as a sorted map from name to number.
 */
package app.resource;

/**
 * The class is final and has only static fields, so code reads each id as ResourceIds.name. Java
 * still gives it an implicit public no-argument constructor, although an instance would carry no
 * state.
 */
public final class ResourceIds {
  /**
   * A field whose initializer is a constant expression is a compile-time constant. javac copies
   * the number into every class that reads it, so a class compiled against an old value keeps that
   * value until it is recompiled as well. Such fields may also be used as switch case labels.
   */
  public static final int accessibility_action_clickable_span=0x7f09001e;
  public static final int accessibility_custom_action_0=0x7f09001f;
  public static final int accessibility_custom_action_1=0x7f090020;
  /**
   * Names sort as text, not as numbers. So accessibility_custom_action_10 gets the value right
   * after _1 (0x7f090020, then 0x7f090021), and _2 comes only after _19.
   */
  public static final int accessibility_custom_action_10=0x7f090021;
  public static final int accessibility_custom_action_11=0x7f090022;
  public static final int accessibility_custom_action_12=0x7f090023;
  public static final int accessibility_custom_action_13=0x7f090024;
  public static final int accessibility_custom_action_14=0x7f090025;
  public static final int accessibility_custom_action_15=0x7f090026;
  public static final int accessibility_custom_action_16=0x7f090027;
  public static final int accessibility_custom_action_17=0x7f090028;
  public static final int accessibility_custom_action_18=0x7f090029;
  public static final int accessibility_custom_action_19=0x7f09002a;
  public static final int accessibility_custom_action_2=0x7f09002b;
  public static final int accessibility_custom_action_20=0x7f09002c;
  public static final int accessibility_custom_action_21=0x7f09002d;
  public static final int accessibility_custom_action_22=0x7f09002e;
  public static final int accessibility_custom_action_23=0x7f09002f;
  public static final int accessibility_custom_action_24=0x7f090030;
  public static final int accessibility_custom_action_25=0x7f090031;
  public static final int accessibility_custom_action_26=0x7f090032;
  public static final int accessibility_custom_action_27=0x7f090033;
  public static final int accessibility_custom_action_28=0x7f090034;
  public static final int accessibility_custom_action_29=0x7f090035;
  public static final int accessibility_custom_action_3=0x7f090036;
  public static final int accessibility_custom_action_30=0x7f090037;
  public static final int accessibility_custom_action_31=0x7f090038;
  public static final int accessibility_custom_action_4=0x7f090039;
  public static final int accessibility_custom_action_5=0x7f09003a;
  public static final int accessibility_custom_action_6=0x7f09003b;
  public static final int accessibility_custom_action_7=0x7f09003c;
  public static final int accessibility_custom_action_8=0x7f09003d;
  public static final int accessibility_custom_action_9=0x7f09003e;
  /**
   * The numbers are not contiguous: accessibility_custom_action_9 ends at 0x7f09003e and
   * action_bar starts at 0x7f090040. A gap between neighbouring values is normal in this table.
   */
  public static final int action_bar=0x7f090040;
  public static final int action_bar_activity_content=0x7f090041;
  public static final int action_bar_container=0x7f090042;
  public static final int action_bar_root=0x7f090043;
  public static final int action_bar_spinner=0x7f090044;
  public static final int action_bar_subtitle=0x7f090045;
  public static final int action_bar_title=0x7f090046;
  public static final int action_container=0x7f090047;
  public static final int action_context_bar=0x7f090048;
  public static final int action_divider=0x7f090049;
  public static final int action_image=0x7f09004a;
  public static final int action_menu_divider=0x7f09004b;
  public static final int action_menu_presenter=0x7f09004c;
  public static final int action_mode_bar=0x7f09004d;
  public static final int action_mode_bar_stub=0x7f09004e;
  public static final int action_mode_close_button=0x7f09004f;
  public static final int action_text=0x7f090050;
  /**
   * actions, at 0x7f090052, follows action_text at 0x7f090050, which leaves another unused value
   * between them.
   */
  public static final int actions=0x7f090052;
  public static final int activity_chooser_view_content=0x7f090053;
  public static final int add=0x7f09005f;
  public static final int alertTitle=0x7f09006e;
  public static final int async=0x7f090081;
  public static final int blocking=0x7f0900b8;
  public static final int bottom=0x7f0900b9;
  public static final int buttonPanel=0x7f09014c;
  /**
   * This is a blank final with no initializer, so it is not a compile-time constant. Its value is
   * set only in the static block below. Every read goes to this class at run time, the first read
   * starts class initialization, and the field cannot be a switch case label. Its value,
   * 0x7f090155, still keeps the sorted order between buttonPanel (0x7f09014c) and checkbox
   * (0x7f09018b).
   */
  public static final int captureButton;
  public static final int captureText;
  public static final int checkbox=0x7f09018b;
  public static final int checked=0x7f09018c;
  public static final int chronometer=0x7f090192;
  /**
   * closeHardDecodeButton, closeSmartButton and closeSoundButton are blank finals of the same
   * kind. They get 0x7f0901ab, 0x7f0901ad and 0x7f0901ae in the static block, which keeps the
   * ascending order.
   */
  public static final int closeHardDecodeButton;
  public static final int closeSmartButton;
  public static final int closeSoundButton;
  public static final int content=0x7f0901c7;
  public static final int contentPanel=0x7f0901c9;
  public static final int custom=0x7f0901da;
  public static final int customPanel=0x7f0901db;
  public static final int decodeButton;
  public static final int decor_content_parent=0x7f0901f0;
  public static final int default_activity_button=0x7f0901f1;
  public static final int dialog_button=0x7f0901fc;
  public static final int edit_query=0x7f090244;
  public static final int end=0x7f09024b;
  public static final int exitFishEyeButton;
  public static final int expand_activities_button=0x7f0902b6;
  public static final int expanded_menu=0x7f0902b7;
  /**
   * The nine fish fields from fish180Button to fishSemButton are all blank finals. In the static
   * block they take the consecutive values 0x7f0902c6 to 0x7f0902ce, one step per name.
   */
  public static final int fish180Button;
  public static final int fish360Button;
  public static final int fishCycButton;
  public static final int fishCycSplButton;
  public static final int fishEyeTitleText;
  public static final int fishOriginButton;
  public static final int fishPlaButton;
  public static final int fishPtzButton;
  public static final int fishSemButton;
  public static final int forever=0x7f0902e4;
  public static final int fragment_container_view_tag=0x7f0902e9;
  public static final int getRateButton;
  public static final int gone=0x7f09031e;
  public static final int group_divider=0x7f090324;
  public static final int halfRateButton;
  public static final int hintText;
  public static final int home=0x7f09032c;
  public static final int icon=0x7f090334;
  public static final int icon_group=0x7f090337;
  public static final int image=0x7f09033e;
  public static final int info=0x7f090347;
  public static final int invisible=0x7f09035b;
  public static final int italic=0x7f09035d;
  public static final int left=0x7f090466;
  public static final int line1=0x7f09046a;
  public static final int line3=0x7f09046b;
  public static final int listMode=0x7f090478;
  public static final int list_item=0x7f09047a;
  /**
   * loadingView gets 0x7f090543 in the static block, which places it between list_item
   * (0x7f09047a) and message (0x7f090564).
   */
  public static final int loadingView;
  public static final int message=0x7f090564;
  public static final int multiply=0x7f09059a;
  public static final int none=0x7f0905a8;
  public static final int normal=0x7f0905a9;
  public static final int notification_background=0x7f0905aa;
  public static final int notification_main_column=0x7f0905ab;
  public static final int notification_main_column_container=0x7f0905ac;
  public static final int off=0x7f0905af;
  public static final int on=0x7f0905b0;
  public static final int openFishEyeButton;
  public static final int openHardDecodeButton;
  public static final int openSmartButton;
  public static final int openSoundButton;
  public static final int packed=0x7f0905e5;
  public static final int parent=0x7f0905e7;
  public static final int parentPanel=0x7f0905e8;
  public static final int pauseButton;
  public static final int percent=0x7f0905fc;
  public static final int playTitleText;
  public static final int playbackUrlEdit;
  public static final int playbackUrlTitleText;
  public static final int previewUrlEdit;
  public static final int previewUrlTitleText;
  public static final int progress_circular=0x7f090623;
  public static final int progress_horizontal=0x7f090624;
  public static final int radio=0x7f090649;
  public static final int rateEdit;
  public static final int rateText;
  public static final int rateTipText;
  public static final int recordPathText;
  public static final int resumeButton;
  public static final int right=0x7f090693;
  public static final int right_icon=0x7f090695;
  public static final int right_side=0x7f090696;
  public static final int screen=0x7f09071c;
  public static final int scrollIndicatorDown=0x7f09071e;
  public static final int scrollIndicatorUp=0x7f09071f;
  public static final int scrollView=0x7f090721;
  public static final int search_badge=0x7f090725;
  public static final int search_bar=0x7f090726;
  public static final int search_button=0x7f090729;
  public static final int search_close_btn=0x7f09072a;
  public static final int search_edit_frame=0x7f09072b;
  public static final int search_go_btn=0x7f09072c;
  public static final int search_mag_icon=0x7f09072d;
  public static final int search_plate=0x7f09072e;
  public static final int search_src_text=0x7f09072f;
  public static final int search_voice_btn=0x7f090730;
  public static final int select_dialog_listview=0x7f090738;
  public static final int settingTitleText;
  public static final int shortcut=0x7f090751;
  public static final int soundTitleText;
  public static final int spacer=0x7f090776;
  /**
   * speedEightButton through speedTwoButton take the consecutive values 0x7f090779 to 0x7f09077d.
   * The sort is by text, so Eight comes before Four, One and Two.
   */
  public static final int speedEightButton;
  public static final int speedFourButton;
  public static final int speedOneButton;
  public static final int speedTitleText;
  public static final int speedTwoButton;
  public static final int split_action_bar=0x7f090780;
  public static final int spread=0x7f090781;
  public static final int spread_inside=0x7f090782;
  public static final int src_atop=0x7f090786;
  public static final int src_in=0x7f090787;
  public static final int src_over=0x7f090788;
  public static final int start=0x7f09078e;
  /**
   * The start*Button fields run from 0x7f090790 to 0x7f090793, and the matching stop*Button fields
   * run from 0x7f0907b5 to 0x7f0907b8. Both sets are assigned in the static block.
   */
  public static final int startPlaybackButton;
  public static final int startPreviewButton;
  public static final int startRecordButton;
  public static final int startTalkButton;
  public static final int stopPlaybackButton;
  public static final int stopPreviewButton;
  public static final int stopRecordButton;
  public static final int stopTalkButton;
  public static final int submenuarrow=0x7f0907bc;
  public static final int submit_area=0x7f0907c0;
  /**
   * switch_screen_view is the only blank final in this class whose name uses underscores. It
   * follows the same rule and gets 0x7f0907c3 below, which places it between submit_area and
   * tabMode.
   */
  public static final int switch_screen_view;
  public static final int tabMode=0x7f0907c5;
  public static final int tag_accessibility_actions=0x7f0907c8;
  public static final int tag_accessibility_clickable_spans=0x7f0907c9;
  public static final int tag_accessibility_heading=0x7f0907ca;
  public static final int tag_accessibility_pane_title=0x7f0907cb;
  public static final int tag_screen_reader_focusable=0x7f0907cf;
  public static final int tag_transition_group=0x7f0907d1;
  public static final int tag_unhandled_key_event_manager=0x7f0907d2;
  public static final int tag_unhandled_key_listeners=0x7f0907d3;
  public static final int talkHintText;
  public static final int talkUrlEdit;
  public static final int talkUrlTitleText;
  public static final int text=0x7f0907e2;
  public static final int text2=0x7f0907e3;
  public static final int textSpacerNoButtons=0x7f0907e5;
  public static final int textSpacerNoTitle=0x7f0907e6;
  public static final int textureView;
  public static final int time=0x7f0907fe;
  public static final int title=0x7f090802;
  public static final int titleDividerNoCustom=0x7f090808;
  public static final int title_template=0x7f09080b;
  public static final int top=0x7f090815;
  public static final int topPanel=0x7f090816;
  public static final int trafficText;
  public static final int unchecked=0x7f090b29;
  public static final int uniform=0x7f090b2a;
  public static final int up=0x7f090b2c;
  public static final int visible_removing_fragment_view_tag=0x7f090b65;
  /**
   * windowBg (0x7f090b70) and zoomText (0x7f090b83) are the last blank finals. zoomText closes the
   * table with its highest value.
   */
  public static final int windowBg;
  public static final int wrap=0x7f090b74;
  public static final int wrap_content=0x7f090b75;
  public static final int zoomText;

  static {
    // Java requires each blank static final to be definitely assigned exactly once by the end of
    // static initialization. Deleting one of these lines, or assigning a field twice, stops the
    // class from compiling. The block runs once, when the class is initialized, and no assignment
    // depends on another, so their order here has no effect.
    captureButton=0x7f090155;
    captureText=0x7f090156;
    closeHardDecodeButton=0x7f0901ab;
    closeSmartButton=0x7f0901ad;
    closeSoundButton=0x7f0901ae;
    decodeButton=0x7f0901ed;
    exitFishEyeButton=0x7f0902b4;
    fish180Button=0x7f0902c6;
    fish360Button=0x7f0902c7;
    fishCycButton=0x7f0902c8;
    fishCycSplButton=0x7f0902c9;
    fishEyeTitleText=0x7f0902ca;
    fishOriginButton=0x7f0902cb;
    fishPlaButton=0x7f0902cc;
    fishPtzButton=0x7f0902cd;
    fishSemButton=0x7f0902ce;
    getRateButton=0x7f090318;
    halfRateButton=0x7f090327;
    hintText=0x7f09032b;
    loadingView=0x7f090543;
    openFishEyeButton=0x7f0905b9;
    openHardDecodeButton=0x7f0905ba;
    openSmartButton=0x7f0905bb;
    openSoundButton=0x7f0905bc;
    pauseButton=0x7f0905f6;
    playTitleText=0x7f090609;
    playbackUrlEdit=0x7f09060c;
    playbackUrlTitleText=0x7f09060d;
    previewUrlEdit=0x7f090618;
    previewUrlTitleText=0x7f090619;
    rateEdit=0x7f09064c;
    rateText=0x7f09064d;
    rateTipText=0x7f09064e;
    recordPathText=0x7f090661;
    resumeButton=0x7f09068f;
    settingTitleText=0x7f09073f;
    soundTitleText=0x7f090774;
    speedEightButton=0x7f090779;
    speedFourButton=0x7f09077a;
    speedOneButton=0x7f09077b;
    speedTitleText=0x7f09077c;
    speedTwoButton=0x7f09077d;
    startPlaybackButton=0x7f090790;
    startPreviewButton=0x7f090791;
    startRecordButton=0x7f090792;
    startTalkButton=0x7f090793;
    stopPlaybackButton=0x7f0907b5;
    stopPreviewButton=0x7f0907b6;
    stopRecordButton=0x7f0907b7;
    stopTalkButton=0x7f0907b8;
    switch_screen_view=0x7f0907c3;
    talkHintText=0x7f0907d7;
    talkUrlEdit=0x7f0907d8;
    talkUrlTitleText=0x7f0907d9;
    textureView=0x7f0907fa;
    trafficText=0x7f09081a;
    windowBg=0x7f090b70;
    // This is the last assignment in the block. Once the block ends, every field of the class
    // holds its final value.
    zoomText=0x7f090b83;
  }
}
