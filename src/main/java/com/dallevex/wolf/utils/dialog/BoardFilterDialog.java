/*
 * Lets the user pick boards, group by group, for a member-list filter. The group tabs come from
 * the home view model, boards load through the square view model in pages of 20, and each group's
 * loaded boards are cached so switching back to a group reuses them. Taps toggle a board and
 * record its id under the current group. Confirm hides the dialog, drops empty groups and posts a
 * MemberListEvent carrying the level filter and the selection map.
 */
package com.dallevex.wolf.utils.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.dallevex.wolf.data.model.wolf.BoardGroup;
import com.dallevex.wolf.databinding.ViewBoardFilterBinding;
import com.dallevex.wolf.entity.ShowBoardConfigWrap;
import com.dallevex.wolf.event.MemberListEvent;
import com.dallevex.wolf.log.Logger;
import com.dallevex.wolf.manager.EventBusManager;
import com.dallevex.wolf.ui.ActivityLifecycle;
import com.dallevex.wolf.ui.MainActivity;
import com.dallevex.wolf.ui.adapter.BoardTextAdapter;
import com.dallevex.wolf.ui.home.HomeViewModel;
import com.dallevex.wolf.ui.square.BoardConfigItem;
import com.dallevex.wolf.ui.square.SquareViewModel;
import com.dallevex.wolf.ui.widget.decoration.GridSpaceItemDecoration;
import com.dallevex.wolf.utils.ListUtils;
import com.dallevex.wolf.utils.MapUtils;
import com.dallevex.wolf.utils.ScreenUtils;
import com.dallevex.wolf.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 筛选板子的弹窗
 *
 */
public class BoardFilterDialog extends BaseFullScreenDialog<ViewBoardFilterBinding, SquareViewModel>
        implements OnItemClickListener, OnLoadMoreListener {

  /**
   * 适配器
   */
  private BoardTextAdapter adapter;

  /**
   * 已选择的板子Id，按分组id存放
   */
  private final Map<Long, List<Long>> selectedBoardIds;


  /**
   * Zero-based page of the current group. Pages hold 20 boards, so after a cache hit this is set
   * to the last page already loaded.
   */
  private int pageIndex;

  /**
   * 对应UI事件监听器
   */
  private final WeakReference<FilterListener> listenerRef;

  /**
   * 当前选中的分组信息
   */
  public BoardGroup currentGroup;

  /**
   * 板子列表缓存，按分组id存放
   */
  private final Map<Long, List<ShowBoardConfigWrap>> boardCache;

  /**
   * 当前板子分组id
   */
  private long currentGroupId;

  /**
   * 当前展示的板子所需玩家最小等级
   */
  private int levelFilter;

  @Override
  protected ViewBoardFilterBinding createBinding() {
    return ViewBoardFilterBinding.inflate(this.getLayoutInflater());
  }

  /**
   * Resolved once in the constructor and used for every load request, while observation and the
   * initial tab reset resolve the view model again each time.
   */
  private SquareViewModel squareViewModel;

  public BoardFilterDialog(int levelFilter, FilterListener listener) {
    // Built through the Context constructor, so the dialog inherits the game-duration countdown
    // and dismisses itself when that runs out, provided the duration is positive.
    super(ActivityLifecycle.getInstance().getCurrentActivity());

    this.listenerRef = new WeakReference<>(listener);

    // 初始化缓存
    this.selectedBoardIds = new HashMap<>();

    // 初始化缓存
    this.boardCache = new HashMap<>();

    this.levelFilter = levelFilter;

    // Runs before onCreate; with no fragment attached this resolves through the current Activity
    // and may yield null, in which case loads are skipped and only logged.
    this.squareViewModel = this.resolveViewModel();
  }

  @Override
  protected void initView() {
    // Order matters: setupViews creates the adapter that the observers and the first refresh rely
    // on.
    this.setupViews();
    this.observeViewModel();
    this.initBoardGroups();
  }

  private void initBoardGroups() {
    // 初始化标签布局
    List<BoardGroup> boardGroups = this.getBoardGroups();

    // With no groups or no view model, the tabs stay unlabeled and nothing is loaded.
    if (ListUtils.isNotEmpty(boardGroups) && this.resolveViewModel() != null) {
      this.currentGroup = boardGroups.get(0);
      this.currentGroupId = this.currentGroup.getId();

      // The boardType layout must have at least as many children as there are groups, each an
      // AppCompatTextView; each tab is tagged with its group id.
      for (int i = 0, count = boardGroups.size(); i < count; i++) {
        AppCompatTextView textView = (AppCompatTextView) this.getBinding().boardType.getChildAt(i);
        textView.setTag(boardGroups.get(i).getId());
        textView.setText(boardGroups.get(i).getName());
      }

      this.resolveViewModel().resetTabs();

      this.refreshBoardList();
    }
  }

  /**
   * Always restarts from page 0, so the incoming result replaces both the shown list and the
   * group's cache entry.
   */
  private void refreshBoardList() {
    // 加载第一页数据
    this.pageIndex = 0;

    // The level is taken from currentGroup, which onGroupChanged keeps in step with the id.
    this.adapter.setSelectedIndex(this.getCurrentUserLevelMin());

    if (this.squareViewModel != null) {
      this.squareViewModel.loadBoardConfigs(currentGroupId, pageIndex);
    } else {
      Logger.error("mSquareViewModel is null refreshBoardList failed");
    }
  }

  private List<BoardGroup> getBoardGroups() {
    // Groups are read from the home fragment's view model as its current LiveData value; any other
    // Activity, or a missing home fragment, yields null.
    if ((this.getBaseActivity() instanceof MainActivity)) {
      MainActivity mainActivity = (MainActivity) this.getBaseActivity();

      if (mainActivity.getHomeFragment() != null) {
        HomeViewModel homeViewModel = (HomeViewModel) mainActivity.getHomeFragment().getViewModel();
        return homeViewModel.getBoardGroups().getValue();
      }
    }

    return null;
  }

  private void setupViews() {
    // 设置父节点ViewModel
    this.getBinding().setViewModel(this.resolveViewModel());

    int spaceSize = ScreenUtils.dpToPx(10f);
    GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(2, spaceSize, spaceSize);
    this.getBinding().recyclerView.addItemDecoration(itemDecoration);

    // 设置适配器
    this.adapter = new BoardTextAdapter(this.getCurrentUserLevelMin());
    this.getBinding().recyclerView.setAdapter(this.adapter);

    // 设置点击监听
    this.adapter.setOnItemClickListener(this);

    // 设置加载更多监听
    this.adapter.getLoadMoreModule().setAutoLoadMore(true);
    // Load more is allowed even when the loaded items do not fill the screen.
    this.adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
    this.adapter.getLoadMoreModule().setOnLoadMoreListener(this);

    // 加载完成后的初始化设置
    this.adapter.getLoadMoreModule().loadMoreComplete();

    this.getBinding().btnConfirm.setOnClickListener(this::onConfirmClicked);
    this.getBinding().btnReset.setOnClickListener(this::onClearClicked);
    this.getBinding().btnClose.setOnClickListener(this::onCloseClicked);
  }

  private void onConfirmClicked(View view) {
    this.confirmSelection();
  }

  private void onClearClicked(View view) {
    this.clearSelection();
  }

  private void onCloseClicked(View view) {
    this.dismiss();
  }


  /**
   * 获取当前用户所需最小等级
   *
   * @return 当前菜单最小等级限制
   */
  private int getCurrentUserLevelMin() {
    // Level 1 is the fallback until a group has been chosen, which is the case when the adapter is
    // first built.
    return this.currentGroup != null ? this.currentGroup.getUserLevelMin() : 1;
  }

//  +-----------------------------------+
//  -           事件控制                 -
//  +-----------------------------------+

  @Override
  public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    // The wrapper object is the same one held in the group's cache, so the toggle is still there
    // after switching groups and back.
    ShowBoardConfigWrap selectedBoard = (ShowBoardConfigWrap) this.adapter.getData()
            .get(position);

    // 更新板子选择状态
    selectedBoard.setSelected(!selectedBoard.isSelected());

    // 同步列表项的选中状态
    BoardConfigItem viewModel = this.adapter.getItemViewModel(position);
    if (viewModel != null) {
      viewModel.updateSelection(selectedBoard.isSelected());
    }

    // 更新选中的板子集合
    this.updateSelection(selectedBoard);
    Logger.d("选择的板子集合为" + this.selectedBoardIds.toString());
  }

  /**
   * 加载下一页数据
   */
  @Override
  public void onLoadMore() {
    // Without a view model, the page index stays unchanged and no request is made.
    if (this.squareViewModel != null) {
      // The page is advanced before the request; a failed request rolls it back.
      this.pageIndex++;

      this.squareViewModel.loadBoardConfigs(currentGroupId, pageIndex);
    }
  }

//  +-----------------------------------+
//  -           点击事件回调               -
//  +-----------------------------------+

  private void onBoardListLoaded(List boardConfigs) {
    Logger.e("getBoardList:" + boardConfigs);

    // 包装数据
    List<ShowBoardConfigWrap> realDataList = ShowBoardConfigWrap.wrap(boardConfigs);

    // 缓存数据
    List<ShowBoardConfigWrap> cachedList = this.boardCache.get(this.currentGroupId);
    // Later pages are appended to a copy of the cached list, while page 0, or a group with nothing
    // cached, replaces the entry. For example, 20 cached boards plus a second page of 5 leave 25
    // under the group. Results are filed under whichever group is current when they arrive.
    if (this.pageIndex > 0 && cachedList != null) {
      List<ShowBoardConfigWrap> mergedList = new ArrayList<>(cachedList);
      mergedList.addAll(realDataList);
      this.boardCache.put(this.currentGroupId, mergedList);
    } else {
      this.boardCache.put(this.currentGroupId, realDataList);
    }

    // Only the new page is passed on, and applyBoardList appends it unless this is page 0.
    this.applyBoardList(realDataList);
  }

  private void showBoardListError(String error) {
    Logger.error("getBoardListError:" + error);

    this.adapter.getLoadMoreModule().loadMoreComplete();

    ToastUtils.showToast(error);

    // Page 0 is left at 0, so only later pages are rolled back and marked failed, which lets the
    // load be retried.
    if (this.pageIndex != 0) {
      this.pageIndex--;
      this.adapter.getLoadMoreModule().loadMoreFail();
    }
  }

  private void onGroupChanged(Long groupId) {
    if (groupId != null) {
      this.currentGroupId = groupId;

      List<BoardGroup> boardGroups = this.getBoardGroups();
      if (boardGroups != null) {
        // Matches by id; if no group has the id, currentGroup keeps its previous value.
        for (BoardGroup group : boardGroups) {
          if (group.getId() == this.currentGroupId) {
            this.currentGroup = group;
          }
        }
      }

      // A group with no picks gets a null entry so its key exists; removeEmptySelections drops
      // such entries before the event is posted.
      if (ListUtils.isEmpty(this.selectedBoardIds.get(currentGroupId))) {
        this.selectedBoardIds.put(this.currentGroupId, null);
      }

      // 判断当前板子条件有没有缓存结果，如果有就不用再去请求一次
      List<ShowBoardConfigWrap> boardConfigWraps = this.boardCache.get(this.currentGroupId);

      if (ListUtils.isNotEmpty(boardConfigWraps)) {
        // Reset to 0 first so applyBoardList replaces rather than appends, then set to the last
        // page already loaded. For example, 25 cached boards give (25-1)/20 = 1, so the next
        // load-more asks for page 2; exactly 20 boards give page 0.
        this.pageIndex = 0;
        this.adapter.setSelectedIndex(this.getCurrentUserLevelMin());
        this.applyBoardList(boardConfigWraps);
        this.pageIndex = (boardConfigWraps.size() - 1) / 20;
      } else {
        this.refreshBoardList();
      }
    }
  }

  /**
   * 更新最新的板子列表
   *
   * @param realDataList 板子列表
   */
  private void applyBoardList(List<ShowBoardConfigWrap> realDataList) {
    // On page 0 the result replaces the old list, even when it is empty.
    if (this.pageIndex == 0) {
      this.adapter.setList(realDataList);
    } else {
      this.adapter.addData(realDataList);
    }

    // 如果当前页的数量少于一页的数量，则说明已经是最后一页了
    if (this.pageIndex < 0 || realDataList.size() >= 20) {
      // A full page keeps load more open, so a group with exactly 20 boards makes one further
      // request, which returns an empty page.
      this.adapter.getLoadMoreModule().loadMoreComplete();
    } else {
      this.adapter.getLoadMoreModule().loadMoreEnd();
    }
  }

  /**
   * 更新选中的板子集合
   *
   * @param selectedBoard 选中的板子
   */
  private void updateSelection(ShowBoardConfigWrap selectedBoard) {
    // A null or empty list, including the null placeholder from onGroupChanged, is replaced by a
    // new list holding just this board's id.
    List<Long> boardIds = this.selectedBoardIds.get(this.currentGroupId);

    if (ListUtils.isNotEmpty(boardIds)) {
      if (selectedBoard.isSelected()) {
        boardIds.add(selectedBoard.getConfig().getId());
      } else {
        // Boxed so that List.remove(Object) removes the id by value instead of treating it as an
        // index.
        boardIds.remove(Long.valueOf(selectedBoard.getConfig().getId()));

        if (ListUtils.isEmpty(boardIds)) {
          this.selectedBoardIds.remove(this.currentGroupId);
        }
      }
    } else {
      boardIds = new ArrayList<>();
      boardIds.add(selectedBoard.getConfig().getId());
      this.selectedBoardIds.put(this.currentGroupId, boardIds);
    }
  }

//  +-----------------------------------+
//  -           筛选点击回调               -
//  +-----------------------------------+

  private void confirmSelection() {
    // hide rather than dismiss keeps this instance with its cache, selections and references,
    // because onDismiss does not run.
    this.hide();

    this.removeEmptySelections();

    // 通知筛选条件发生变化
    EventBusManager.postIfSubscribed(new MemberListEvent(this.levelFilter, this.selectedBoardIds));

    Logger.e("当前要刷新的房间条件为：" + this.selectedBoardIds);
  }

  private void removeEmptySelections() {
    // 从选择的板子集合剔除空数组
    if (MapUtils.isNotEmpty(this.selectedBoardIds)) {
      // The iterator's remove drops entries while iterating without a
      // ConcurrentModificationException.
      for (Iterator<Map.Entry<Long, List<Long>>> it = this.selectedBoardIds.entrySet().iterator(); it.hasNext(); ) {
        Map.Entry<Long, List<Long>> entry = it.next();

        if (ListUtils.isEmpty(entry.getValue())) {
          it.remove();
        }
      }
    }
  }

  /**
   * Clears every group's picks and unticks every cached wrapper. Only the current group's rows are
   * redrawn, matched by index, because the adapter shows that group's cached list in the same
   * order.
   */
  private void clearSelection() {
    // 清空所有板子集合
    this.selectedBoardIds.clear();

    // 清空所有板子的选择状态
    if (MapUtils.isNotEmpty(this.boardCache)) {
      for (Map.Entry<Long, List<ShowBoardConfigWrap>> entry : this.boardCache.entrySet()) {
        // 得到每个分组的板子数据
        List<ShowBoardConfigWrap> boardConfigWraps = entry.getValue();

        if (ListUtils.isNotEmpty(boardConfigWraps)) {
          for (int i = 0, size = boardConfigWraps.size(); i < size; i++) {
            boardConfigWraps.get(i).setSelected(false);

            // 如果是当前显示的板子，则需要更新列表UI，将所有条件板子勾选状态去掉
            if (entry.getKey() == this.currentGroupId) {
              BoardConfigItem viewModel = this.adapter.getItemViewModel(i);

              if (viewModel != null) {
                viewModel.updateSelection(false);
              }
            }
          }
        }
      }
    }
  }

  private void observeViewModel() {
    // All four observers use the Activity as lifecycle owner, so they stay registered after the
    // dialog is dismissed until the Activity's lifecycle ends them.
    this.resolveViewModel().getBoardConfigs().observe(this.getBaseActivity(), this::onBoardListLoaded); // 板子列表事件

    this.resolveViewModel().getErrorMessage().observe(this.getBaseActivity(), this::showBoardListError); // 获取板子列表失败

    this.resolveViewModel().getSelectedTab().observe(this.getBaseActivity(), new Observer() {
      @Override
      public void onChanged(Object o) {
        this.onLevelChanged((Integer) o);
      }

      private void onLevelChanged(Integer level) {
        // Only stores the level; it is sent with the next confirm.
        BoardFilterDialog.this.levelFilter = level;
      }
    }); // 板子等级变化事件

    this.resolveViewModel().getSelectedBoardId().observe(this.getBaseActivity(), this::onGroupChanged); // 板子标签变化事件
  }

  @Override
  public void onDismiss(DialogInterface dialogInterface) {
    super.onDismiss(dialogInterface);

    if (this.listenerRef != null && this.listenerRef.get() != null) {
      this.listenerRef.clear();
    }
  }

  // 筛选的回调接口，暂时没用到
  public interface FilterListener {

  }
}
