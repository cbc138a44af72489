/*
 * View with three tab buttons, a trash button, a coin button and three VideoGridViews, one for
 * each video type; setupView and showOnly each leave exactly one grid visible. setupView creates
 * all children and fills the grids from AnimationRepository's items, routing each asset through
 * viewForType. After that, the repository's add and remove callbacks keep the grids in step: an
 * addition goes to the front of the matching grid, and a removal uses the asset's index in the
 * repository's list for its type. The static helpers take the view as a parameter, so other
 * classes in the package can call them.
 */
package app.ads;

import android.content.Context;
import android.view.View;

public final class VideoCategoryView extends BaseItemView
  implements ItemListener, ModeListener
{
  /**
   * Edit state, read but not changed in this class: when it is true, setButtonsHidden clicks the
   * trash button before hiding it, and items added later are created with setEdit(true).
   */
  Boolean editMode = Boolean.valueOf(false);
  VideoGridView gushiView;
  VideoGridView defaultView;
  VideoGridView guoxueView;
  boolean adsLoaded = false;
  /**
   * Both buttons stay null until setupView creates them.
   */
  private AssetImageView trashButton = null;
  private AssetImageView coinButton = null;
  private Context context;

  public VideoCategoryView(Context paramContext)
  {
    super(paramContext);
    this.context = paramContext;
    // Registers for repository item add and remove events before any grid exists, so events must
    // not arrive before setupView; the menu removes it when the activity ends.
    AnimationRepository.getInstance().listeners.add(this);
  }

  static void markAdsLoaded(VideoCategoryView paramVideoCategoryView)
  {
    paramVideoCategoryView.adsLoaded = true;
  }

  // Hides all three grids and shows only the given one.
  static void showOnly(VideoCategoryView paramVideoCategoryView, VideoGridView paramVideoGridView)
  {
    paramVideoCategoryView.defaultView.setVisibility(View.INVISIBLE);
    paramVideoCategoryView.gushiView.setVisibility(View.INVISIBLE);
    paramVideoCategoryView.guoxueView.setVisibility(View.INVISIBLE);
    paramVideoGridView.setVisibility(View.VISIBLE);
  }

  /**
   * Gushi and Guoxue assets get their own grids; any other type, null included, goes to
   * defaultView. Before setupView, all three grids are null.
   */
  private VideoGridView viewForType(InlineAsset paramInlineAsset)
  {
    if (AnimationRepository.getTypeOf(paramInlineAsset) == VideoType.VideoTypeGushi)
      return this.gushiView;
    if (AnimationRepository.getTypeOf(paramInlineAsset) == VideoType.VideoTypeGuoxue)
      return this.guoxueView;
    return this.defaultView;
  }

  /**
   * Builds every child and then fills the grids from the repository; it must run exactly once,
   * because each call adds a new set of children.
   */
  public final void setupView()
  {
    AssetImageView localAssetImageView1 = new AssetImageView(this.context, "webbackground.png");
    localAssetImageView1.setAlpha(120);
    AssetImageView localAssetImageView2 = localAssetImageView1;
    localAssetImageView2.setLayoutParams(createLayoutParams(0.0D, 0.0D, 1.0D, 1.0D));
    addView(localAssetImageView2);
    AssetImageView localAssetImageView3 = new AssetImageView(this.context, "splitter.jpg");
    AssetImageView localAssetImageView4 = localAssetImageView3;
    localAssetImageView4.setLayoutParams(createLayoutParams(0.05D, 0.1665D, 0.9D, 0.002D));
    addView(localAssetImageView4);
    this.trashButton = new AssetImageView(this.context, "trashcan-empty.png");
    AssetImageView localAssetImageView5 = this.trashButton;
    localAssetImageView5.setLayoutParams(createLayoutParams(0.79D, 0.05D, 0.082D, 0.095D));
    addView(localAssetImageView5);
    this.trashButton.setOnClickListener(new TrashClickListener(this));
    this.coinButton = new AssetImageView(this.context, "dianjin.png");
    AssetImageView localAssetImageView6 = this.coinButton;
    localAssetImageView6.setLayoutParams(createLayoutParams(0.88D, 0.05D, 0.082D, 0.095D));
    addView(localAssetImageView6);
    this.coinButton.setOnClickListener(new CoinButtonListener(this));
    StoryButton localStoryButton1;
    (localStoryButton1 = new StoryButton(this.context, "tab_erge.png")).activeImageName = "tab_erge_a.png";
    StoryButton localStoryButton2 = localStoryButton1;
    localStoryButton2.setLayoutParams(createLayoutParams(0.02666666666666667D, 0.05D, 0.24D, 0.095D));
    addView(localStoryButton2);
    localStoryButton2.setOnClickListener(new ErgeTabClickListener(this));
    StoryButton localStoryButton3;
    (localStoryButton3 = new StoryButton(this.context, "tab_gushi.png")).activeImageName = "tab_gushi_a.png";
    StoryButton localStoryButton4 = localStoryButton3;
    localStoryButton4.setLayoutParams(createLayoutParams(0.27999999999999997D, 0.05D, 0.24D, 0.095D));
    addView(localStoryButton4);
    localStoryButton4.setOnClickListener(new GushiTabClickListener(this));
    // next and previous link the tabs into an erge, gushi, guoxue chain; each link is set only
    // after both neighbours exist.
    localStoryButton2.next = localStoryButton4;
    localStoryButton4.previous = localStoryButton2;
    StoryButton localStoryButton5;
    (localStoryButton5 = new StoryButton(this.context, "tab_guoxue.png")).activeImageName = "tab_guoxue_a.png";
    StoryButton localStoryButton6 = localStoryButton5;
    localStoryButton6.setLayoutParams(createLayoutParams(0.5333333333333333D, 0.05D, 0.24D, 0.095D));
    addView(localStoryButton6);
    localStoryButton6.setOnClickListener(new GuoxueTabClickListener(this));
    localStoryButton4.next = localStoryButton6;
    localStoryButton6.previous = localStoryButton4;
    // The erge tab starts active, matching defaultView, which is the grid made visible below.
    localStoryButton2.setButtonActivity(true);
    this.defaultView = new VideoGridView(this.context);
    VideoGridView localVideoGridView1 = this.defaultView;
    localVideoGridView1.setLP(createLayoutParams(0.05D, 0.2D, 1.0D, 0.72D));
    addView(localVideoGridView1);
    // Cell size is a fraction of this view's size, e.g. a 1000 by 600 view gives 320 by 150 cells;
    // all three grids use the same size.
    this.defaultView.setItemSize(this.viewWidth * 0.32D, this.viewHeight * 0.25D);
    localVideoGridView1 = this.defaultView;
    AssetImageView localAssetImageView7;
    (localAssetImageView7 = new AssetImageView(getContext(), "nomovie_tip.png")).setOnClickListener(new EmptyTipClickListener(this));
    localVideoGridView1.setEmptyView(localAssetImageView7);
    this.gushiView = new VideoGridView(this.context);
    VideoGridView localVideoGridView2 = this.gushiView;
    localVideoGridView2.setLP(createLayoutParams(0.05D, 0.2D, 1.0D, 0.72D));
    addView(localVideoGridView2);
    this.gushiView.setItemSize(this.viewWidth * 0.32D, this.viewHeight * 0.25D);
    localVideoGridView2 = this.gushiView;
    AssetImageView localAssetImageView8;
    (localAssetImageView8 = new AssetImageView(getContext(), "nomovie_tip.png")).setOnClickListener(new EmptyTipClickListener(this));
    localVideoGridView2.setEmptyView(localAssetImageView8);
    this.guoxueView = new VideoGridView(this.context);
    VideoGridView localVideoGridView3 = this.guoxueView;
    localVideoGridView3.setLP(createLayoutParams(0.05D, 0.2D, 1.0D, 0.72D));
    addView(localVideoGridView3);
    this.guoxueView.setItemSize(this.viewWidth * 0.32D, this.viewHeight * 0.25D);
    localVideoGridView3 = this.guoxueView;
    AssetImageView localAssetImageView9;
    (localAssetImageView9 = new AssetImageView(getContext(), "nomovie_tip.png")).setOnClickListener(new EmptyTipClickListener(this));
    localVideoGridView3.setEmptyView(localAssetImageView9);
    // Same effect as showOnly(this, defaultView).
    localVideoGridView1 = this.defaultView;
    this.defaultView.setVisibility(View.INVISIBLE);
    this.gushiView.setVisibility(View.INVISIBLE);
    this.guoxueView.setVisibility(View.INVISIBLE);
    localVideoGridView1.setVisibility(View.VISIBLE);
    // The repository's static context is set before its items are read.
    AnimationRepository.context = this.context;
    // Existing assets are appended in repository order, each to the grid for its type.
    for (InlineAsset localInlineAsset : AnimationRepository.getInstance().items)
    {
      viewForType(localInlineAsset).addItem(new AnimationItemView(this.context, localInlineAsset));
    }
  }

  /**
   * Builds a view for an asset the repository reports as added, using the current edit state,
   * marks it new, and puts it first in the grid for its type.
   */
  @Override
  public final void onItemAdded(InlineAsset paramInlineAsset)
  {
    AnimationItemView localAnimationItemView1;
    (localAnimationItemView1 = new AnimationItemView(getContext(), paramInlineAsset)).setEdit(this.editMode.booleanValue());
    localAnimationItemView1.setNew();
    VideoGridView localVideoGridView1 = viewForType(paramInlineAsset);
    AnimationItemView localAnimationItemView2 = localAnimationItemView1;
    VideoGridView localVideoGridView2 = localVideoGridView1;
    int i;
    // True only for an empty grid, where addItem places the first item and the tip is hidden.
    if (0 >= localVideoGridView2.items.size())
    {
      localVideoGridView2.emptyView.setVisibility(View.INVISIBLE);
      localVideoGridView2.addItem(localAnimationItemView2);
      return;
    }
    // New items go to the front; existing items shift one slot back.
    localAnimationItemView2.setLayoutParams(localVideoGridView2.layoutParamsAt(0));
    localVideoGridView2.container.addView(localAnimationItemView2);
    // Example: with items A and B, N takes slot 0, A moves to slot 1, B moves to 2, and the list
    // becomes N, A, B. The list insert comes after this loop so that only the old items are
    // shifted.
    for (i = 0; i < localVideoGridView2.items.size(); i++)
      localVideoGridView2.items.get(i).setLayoutParams(localVideoGridView2.layoutParamsAt(i + 1));
    localVideoGridView2.items.add(0, localAnimationItemView2);
    localVideoGridView2.emptyView.setVisibility(View.INVISIBLE);
  }

  /**
   * Takes the grid index to be the asset's position in the repository's list for its type, so grid
   * order must match that list. An index of -1 or one past the grid's end changes nothing.
   */
  @Override
  public final void onItemRemoved(InlineAsset paramInlineAsset)
  {
    int k = AnimationRepository.getInstance().itemsFor(AnimationRepository.getTypeOf(paramInlineAsset)).indexOf(paramInlineAsset);
    VideoGridView localVideoGridView = viewForType(paramInlineAsset);
    if ((k >= 0) && (k < localVideoGridView.items.size()))
    {
      // Later items move one slot forward before the removal, e.g. removing index 1 from A, B, C
      // moves C to slot 1 and leaves A, C.
      for (int i = k + 1; i < localVideoGridView.items.size(); i++)
        localVideoGridView.items.get(i).setLayoutParams(localVideoGridView.layoutParamsAt(i - 1));
      BaseItemView localBaseItemView = localVideoGridView.items.get(k);
      localVideoGridView.container.removeView(localBaseItemView);
      localVideoGridView.items.remove(localBaseItemView);
      if (localVideoGridView.items.size() == 0)
        localVideoGridView.emptyView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Hides or shows the trash and coin buttons. trashButton is used without a null check, so this
   * must not run before setupView.
   */
  @Override
  public final void setButtonsHidden(boolean paramBoolean)
  {
    if (paramBoolean)
    {
      // performClick calls the trash button's click listener at once, so while editMode is true
      // that listener runs before the button is hidden.
      if (this.editMode.booleanValue())
        this.trashButton.performClick();
      this.trashButton.setVisibility(View.INVISIBLE);
      // coinButton stays null until setupView runs, so it is checked before use.
      if (this.coinButton != null)
        this.coinButton.setVisibility(View.INVISIBLE);
    }
    else
    {
      this.trashButton.setVisibility(View.VISIBLE);
      if (this.coinButton != null)
        this.coinButton.setVisibility(View.VISIBLE);
    }
  }
}
