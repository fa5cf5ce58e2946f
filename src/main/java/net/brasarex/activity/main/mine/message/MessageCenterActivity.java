/*
 * Shows a two-tab, paged list of messages: platform push messages and system notices, each wrapped
 * in a MessageBean stamped with its type. init wires pull-to-refresh, load-more and tab selection
 * to presenter requests, all keyed on the shared msgType and page fields. The view callbacks below
 * either replace or append the adapter data, and they stop paging once a page holds fewer than 10
 * items. Tapping an unread item first asks the presenter to mark it read. messageHasReadSucc then
 * opens the target screen and sets a flag so onResume marks that row read on return.
 */
package net.brasarex.activity.main.mine.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import net.brasarex.R;
import net.brasarex.activity.main.mine.message.presenter.MessageListPresenter;
import net.brasarex.activity.main.mine.message.view.IMessageListview;
import net.brasarex.base.BaseMvpActivity;
import net.brasarex.bean.AccountPushMsgInfo;
import net.brasarex.bean.AccountSystemNoticeInfo;
import net.brasarex.bean.MessageBean;
import net.brasarex.ui.CustomLoadMoreView;
import net.brasarex.utils.G;

public class MessageCenterActivity extends BaseMvpActivity<IMessageListview, MessageListPresenter>
        implements IMessageListview {

    TextView tvTitle;
    Toolbar toolBar;

    @Override
    public MessageListPresenter initPresenter() {
        return new MessageListPresenter();
    }

    @Override
    protected int getlayouts() {
        return R.layout.activity_message_center;
    }

    /**
     * A 1-based page index for the active tab. It is reset to 1 on refresh or tab switch,
     * pre-incremented for each load-more request, and decremented again when that request fails.
     */
    private int page = 1;
    private MessageAdapter adapter;

    @Override
    protected void onDestroy() {
        // Unregisters the receiver that init registered, before the base teardown runs.
        unregisterFinishReceiver();
        super.onDestroy();

    }

    @Override
    protected void init() {
        // Binding must come first: swipeRl, rlv and tabLayout stay null until the binding fills
        // them, and they are used right below.
        ButterKnife.bind(context);
        registerFinishReceiver();


        swipeRl.setColorSchemeResources(R.color.colorPrimary);
        swipeRl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                swipeRl.setRefreshing(true);
                // A refresh always restarts at page 1 of whichever tab msgType names.
                page = 1;
                if (msgType == 1) {
                    //系统
                    presenter.getSystemList(page, new AccountSystemNoticeInfo(), context);

                } else if (msgType == 2) {
                    //平台
                    presenter.getMineList(page, new AccountPushMsgInfo(), context);
                }
            }
        });
        initRecyclerView();
        initTab();

        // initRecyclerView has just set msgType to 2, so the first load is the push list, which
        // matches tab 0.
        presenter.getMineList(page, new AccountPushMsgInfo(), context);


    }

    RecyclerView rlv;

    SwipeRefreshLayout swipeRl;
    CommonTabLayout tabLayout;

    /**
     * Tracks the active tab and is changed only by initRecyclerView and onTabSelect. The click
     * listener and checkPageJump declare locals with the same name, read from the item itself.
     */
    private int msgType;//1=系统通知 2=平台推送

    private void initRecyclerView() {
        msgType = 2;
        page = 1;
        adapter = new MessageAdapter(context, new ArrayList<MessageBean>());
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setAutoLoadMoreSize(2);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                if (msgType == 1) {
                    // The pre-increment sends the next page and keeps it. For example, after page
                    // 1 the request asks for 2, and page stays 2 unless noNetWork or
                    // receiveMsgFail rolls it back. Any msgType other than 1 loads push messages.
                    presenter.getSystemList(++page, new AccountSystemNoticeInfo(), context);
                } else {
                    presenter.getMineList(++page, new AccountPushMsgInfo(), context);
                }
            }
        });
        rlv.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rlv.setLayoutManager(layoutManager);
        rlv.setAdapter(adapter);
        rlv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved so that messageHasReadSucc and onResume can find the tapped item after the
                // asynchronous mark-read request returns.
                selectPos = position;
                MessageBean item = (MessageBean) adapter.getData().get(position);
                // Uses the item's own stamp, not the tab field, to pick which info object holds
                // the read flag.
                int msgType = item.getMsgType();
                boolean readFlag;
                if (msgType == 1) {
                    readFlag = item.getAccountSystemNoticeInfo().isReadFlag();
                } else {
                    readFlag = item.getAccountPushMsgInfo().isReadFlag();
                }
                if (readFlag) {
                    checkPageJump(item);
                } else {
                    // Stays disabled while the mark-read request is pending. Both
                    // messageHasReadSucc and messageHasReadFail re-enable it.
                    rlv.setEnabled(false);
                    //未读
                    if (msgType == 1) {
                        presenter.setSystemNoticeRead(item.getAccountSystemNoticeInfo().getSystemNoticeId(), new Object(), context);
                    } else {
                        presenter.setPushMessageRead(item.getAccountPushMsgInfo().getMsgPushTaskId(), new Object(), context);
                    }
                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onSuccess() {

    }

    @Override
    public void onErrorMsg(String msg) {

    }

    @Override
    public void isEmpty() {

    }

    @Override
    public void noNetWork() {
        // Only an in-flight load-more is rolled back. For example, a failed request for page 3
        // sets page to 2, so the next load-more asks for 3 again.
        if (adapter.isLoading()) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void setNewSystemMsgList(List<AccountSystemNoticeInfo> newList) {

        swipeRl.setRefreshing(false);
        // Empties the current rows before setNewData installs the fresh first page.
        if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
            adapter.getData().removeAll(adapter.getData());
            adapter.notifyDataSetChanged();
        }
        G.look("setNewSystemMsgList");
        List<MessageBean> list = new ArrayList<>();
        if (!G.isListNullOrEmpty(newList)) {
            for (AccountSystemNoticeInfo info : newList) {
                MessageBean bean = new MessageBean();
                // Each bean is stamped with the type of the list it came from. Click
                // handling and checkPageJump rely on this stamp.
                bean.setMsgType(1);
                bean.setAccountSystemNoticeInfo(info);
                list.add(bean);
            }
        }
        adapter.setNewData(list);
        adapter.loadMoreComplete();
        swipeRl.setRefreshing(false);
        // A non-empty page of 1–9 items is taken as the last one and paging is switched off. A
        // page of 10 or more leaves load-more enabled.
        if (!G.isListNullOrEmpty(newList) && newList.size() < 10) {
            G.look("newlist.size()=" + newList.size());
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            // The empty view appears only when the first page comes back null or empty.
            if (page == 1 && G.isListNullOrEmpty(newList)) {
                adapter.setEmptyView(R.layout.empty_view, (ViewGroup) rlv.getParent());
            }
        }
    }

    @Override
    public void addSystemMsgList(List<AccountSystemNoticeInfo> newList) {


        // Appends a later page. An empty result ends paging outright. A short one is appended
        // first and then ends paging: for example, 4 items on page 3 are added, and then
        // loadMoreEnd runs.
        if (!G.isListNullOrEmpty(newList)) {
            List<MessageBean> list = new ArrayList<>();
            for (AccountSystemNoticeInfo info : newList) {
                MessageBean bean = new MessageBean();
                bean.setMsgType(1);
                bean.setAccountSystemNoticeInfo(info);
                list.add(bean);
            }
            adapter.addData(list);
            if (newList.size() < 10) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }

        } else {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }
        // Clears the loading state on every path, including after loadMoreEnd.
        adapter.loadMoreComplete();
        swipeRl.setRefreshing(false);
    }

    @Override
    public void setNewMineList(List<AccountPushMsgInfo> newList) {

        swipeRl.setRefreshing(false);

        if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
            adapter.getData().removeAll(adapter.getData());
            adapter.notifyDataSetChanged();
        }
        G.look("setNewSystemMsgList");
        List<MessageBean> list = new ArrayList<>();
        if (!G.isListNullOrEmpty(newList)) {
            for (AccountPushMsgInfo info : newList) {
                MessageBean bean = new MessageBean();
                bean.setMsgType(2);
                bean.setAccountPushMsgInfo(info);
                list.add(bean);
            }
        }
        adapter.setNewData(list);
        adapter.loadMoreComplete();
        swipeRl.setRefreshing(false);
        if (!G.isListNullOrEmpty(newList) && newList.size() < 10) {
            G.look("newlist.size()=" + newList.size());
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        } else {
            if (page == 1 && G.isListNullOrEmpty(newList)) {
                adapter.setEmptyView(R.layout.empty_view, (ViewGroup) rlv.getParent());
            }
        }
    }

    @Override
    public void addNewMineList(List<AccountPushMsgInfo> newList) {
        // Mirrors addSystemMsgList for push messages, with the same rule of 10 items per page.
        if (!G.isListNullOrEmpty(newList)) {
            List<MessageBean> list = new ArrayList<>();
            for (AccountPushMsgInfo info : newList) {
                MessageBean bean = new MessageBean();
                bean.setMsgType(2);
                bean.setAccountPushMsgInfo(info);
                list.add(bean);
            }
            adapter.addData(list);
            if (newList.size() < 10) {
                adapter.loadMoreEnd();
                adapter.setEnableLoadMore(false);
            }

        } else {
            adapter.loadMoreEnd();
            adapter.setEnableLoadMore(false);
        }
        adapter.loadMoreComplete();
        swipeRl.setRefreshing(false);


    }

    /**
     * Set by messageHasReadSucc just before the target screen opens. onResume consumes it once,
     * marking the item at selectPos read locally and redrawing only that row instead of reloading
     * the list.
     */
    private boolean isNeedReload = false;
    private int selectPos;
    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedReload) {
            isNeedReload = false;
            MessageBean item = adapter.getItem(selectPos);
            if (item.getMsgType() == 1) {
                item.getAccountSystemNoticeInfo().setReadFlag(true);
            } else {
                item.getAccountPushMsgInfo().setReadFlag(true);
            }
            adapter.updateItem(selectPos);
        }
    }

    @Override
    public void messageHasReadSucc() {
        rlv.setEnabled(true);
        isNeedReload = true;
        MessageBean item = adapter.getItem(selectPos);
        checkPageJump(item);
    }

    @Override
    public void messageHasReadFail() {
        rlv.setEnabled(true);

    }

    /**
     * A failed first page clears the list. A failed later page undoes its page increment and shows
     * the load-more failure state.
     */
    @Override
    public void receiveMsgFail() {

        swipeRl.setRefreshing(false);
        if (page == 1) {
            if (adapter != null && !G.isListNullOrEmpty(adapter.getData())) {
                adapter.getData().removeAll(adapter.getData());
                adapter.notifyDataSetChanged();
            }

        } else {
            page--;
            adapter.loadMoreFail();
        }

    }



    /**
     * Builds two text-only tabs whose icon ids are 0. The order of the list fixes the positions
     * used in onTabSelect: push messages at 0 and system notices at 1.
     */
    private void initTab() {


        CustomTabEntity mineTab = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "我的消息";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
        CustomTabEntity systemTab = new CustomTabEntity() {
            @Override
            public String getTabTitle() {
                return "系统通知";
            }

            @Override
            public int getTabSelectedIcon() {
                return 0;
            }

            @Override
            public int getTabUnselectedIcon() {
                return 0;
            }
        };
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(mineTab);
        tabEntities.add(systemTab);
        tabLayout.setTabData(tabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // Position 0 maps to msgType 2 and position 1 to msgType 1. Each switch restarts
                // at page 1. onTabReselect is empty, so tapping the current tab sends no request.
                if (position == 0) {
                    //平台消息
                    msgType = 2;
                    page = 1;
                    presenter.getMineList(page, new AccountPushMsgInfo(), context);

                } else if (position == 1) {
                    //系统消息
                    msgType = 1;
                    page = 1;
                    presenter.getSystemList(page, new AccountSystemNoticeInfo(), context);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /*
     * 根据收到的消息进行页面跳转
     * @param bean
     * */
    private void checkPageJump(MessageBean bean) {
        // System notices always get toPage 0. So only a push message whose getPushJumpPage() is 8
        // goes to MessageAboutPDDActivity, with its code, msgPushTaskId and "from" set to
        // "message". Every other item opens MessageDetailActivity with its type and its info
        // object.
        int msgType = bean.getMsgType();
        int toPage;
        if (msgType == 1) {
            toPage = 0;
        } else {
            toPage = bean.getAccountPushMsgInfo().getPushJumpPage();
        }
        if (toPage == 8) {
            Intent intent = new Intent(context, MessageAboutPDDActivity.class);
            intent.putExtra("code", bean.getAccountPushMsgInfo().getCode());
            intent.putExtra("msgPushTaskId", bean.getAccountPushMsgInfo().getMsgPushTaskId());
            intent.putExtra("from", "message");
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, MessageDetailActivity.class);
            intent.putExtra("msgType", msgType);
            if (msgType == 1) {
                // Intent.putExtra has no plain Object overload, so both info types must be
                // Serializable or Parcelable for these calls to compile.
                intent.putExtra("accountSystemNoticeInfo", bean.getAccountSystemNoticeInfo());
            } else {
                intent.putExtra("accountPushMsgInfo", bean.getAccountPushMsgInfo());
            }
            startActivity(intent);
        }
    }
}
