/*
 * Chat screen: setupViews builds the message list and click handlers, then observeViewModel
 * subscribes to two ChatViewModel LiveData streams and requests the first history page for the
 * conversation id passed in the intent. History pages replace the adapter contents, while single
 * message updates are merged into the list's last entry or appended. Sending is gated by credits
 * unless the user is premium; one credit is deducted per reply for non-premium users, and the
 * toolbar credits text and buy button follow subscription preference changes and billing state.
 * Listeners registered in onCreate, setupViews and observeViewModel are removed in onDestroy.
 */
package app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.ralledor.chat.ai.chatbot.R;
import com.ralledor.chat.ai.chatbot.databinding.ActivityChatBinding;

import app.ads2.AdUnit;
import app.ads2.AdmobManager;
import app.ads2.CachedInterstitial;
import app.billing.BillingManager;
import app.chat.ChatItem;
import app.viewmodel.ChatViewModel;

import dialog.CreditsDialog;

import app.subscription.SubscriptionUtils;

import adapter.ChatMessageAdapter;
import base.BaseActivity;
import recycler.BaseItemAdapter;

import java.util.List;

/**
 * 聊天页面
 */
public class ChatActivity extends BaseActivity implements KeyboardUtils.OnSoftInputChangedListener,
        SubscriptionUtils.PreferenceListener {

    public ActivityChatBinding binding;
    public ChatMessageAdapter adapter;
    public ChatViewModel viewModel;
    /**
     * Registered in onCreate and removed in onDestroy; any billing state change re-evaluates
     * whether the buy button is shown.
     */
    public final BillingManager.BillingStateListener billingListener =
            () -> ChatActivity.this.refreshBuyButton();

    // 当前分页的页数
    public int currentPage = 1;
    // 每页展示聊天记录的数量
    public final int pageSize = 10;

    /**
     * A non-empty page replaces all adapter items and scrolls to the end. A null or empty result
     * adds a greeting only when currentPage is 1 and the list is empty, so an empty later page
     * adds nothing. The greeting is a role-1 item with the starred and archived flags set.
     */
    private void onMessagesLoaded(List<ChatItem> history) {
        if (history != null && !history.isEmpty()) {
            adapter.setItems(history);
            scrollToBottom();
        } else {
            // 没有历史消息，并且列表为空，则显示默认问候
            if (currentPage == 1) {
                if (adapter.getItems().isEmpty()) {
                    final ChatItem messageItem = new ChatItem(1, getString(R.string.df));
                    messageItem.setStarred(true);
                    messageItem.setArchived(true);
                    adapter.add(messageItem);
                }
            }
        }
    }

    /**
     * The input is rejected with a toast when it is null or blank after trimming, for example "
     * " becomes "" and is rejected.
     */
    private void onSendClick(final View v) {
        Editable editable = binding.messageInput.getText();
        if (editable == null) {
            ToastUtils.showShort(R.string.du);
            return;
        }
        final String input = editable.toString().trim();
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showShort(R.string.du);
            return;
        }
        // With 0 credits and no premium, the dialog opens and the typed text is kept; premium
        // users can send with any credit count.
        if(SubscriptionUtils.getCredits() <= 0 && !SubscriptionUtils.isPremium()) {
            showCreditsDialog();
            return;
        }

        editable.clear();
        // v is attachButton; it stays disabled until onMessageChanged receives a role-1 item with
        // index 1 or -1.
        v.setEnabled(false);
        viewModel.sendMsg(input, adapter.getItems());
    }

    private void onNavBackClick(final View v) {
        onBackPressed();
    }

    private void onBuyClick(final View v) {
        showCreditsDialog();
    }

    private void onShareClick(final View v) {
        viewModel.getRecyclerViewBitmap(binding.messageList);
    }

    /**
     * Passes -1 as the conversation id and an empty default text.
     */
    public static void launch(final Context context) {
        launchWithHistory(context, -1L);
    }

    public static void launchWithHistory(final Context context, final long conversationId) {
        launchWithHistoryAndText(context, conversationId, "");
    }

    /**
     * Both extras are read back in observeViewModel: "history_id" defaults to -1 and an empty
     * "default_text" leaves the input untouched.
     */
    public static void launchWithHistoryAndText(final Context context, final long conversationId,
                                                final String defaultText) {
        final Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("history_id", conversationId);
        intent.putExtra("default_text", defaultText);
        context.startActivity(intent);
    }

    public static void launchWithText(final Context context, final String defaultText) {
        launchWithHistoryAndText(context, -1L, defaultText);
    }

    /**
     * Role-1 items with index 1 or -1 re-enable the send button. Index 1 also deducts one credit
     * from non-premium users, so each reply is charged once at that index.
     */
    private void onMessageChanged(final ChatItem item) {
        if (item == null) {
            return;
        }
        // 消息列表
        final List<ChatItem> data = adapter.getItems();
        final int role = item.getRole();
        if (role == 1) {
            int index = item.getIndex();
            if (index == 1 || index == -1) {
                binding.attachButton.setEnabled(true);
            }

            //扣积分
            if(index == 1 && !SubscriptionUtils.isPremium()) {
                SubscriptionUtils.consumeCredits(1);
            }
        }
        if (!data.isEmpty()) {
            // 检查上条消息
            final int lastPosition = data.size() - 1;
            final ChatItem lastItem = data.get(lastPosition);
            final int lastRole = lastItem.getRole();

            // 最新消息和上条消息的类型都为1
            if (role == 1 && lastRole == 1) {
                final int position = data.indexOf(item);
                if (position != -1) {
                    // 已在列表中，只刷新内容
                    adapter.notifyItemChanged(position, "change_content");
                    // Returning here also skips scrollToBottom for in-place updates.
                    return;
                }
                adapter.removeAt(lastPosition);
            }
        }
        // 添加消息
        adapter.add(item);
        scrollToBottom();
    }

    public final void loadNextPage() {
        // Requests page currentPage of pageSize items; results arrive through onMessagesLoaded.
        viewModel.getHistoryDetailList(currentPage, pageSize);
    }

    public final void scrollToBottom() {
        final int count = adapter.getItems().size();
        // Without this guard an empty list would scroll to position -1.
        if (count == 0) {
            // RecyclerView没有数据时
            return;
        }
        binding.messageList.scrollToPosition(count - 1);
    }

    public final void refreshCredits() {
        int credits = SubscriptionUtils.getCredits();
        // The credits count is formatted into a string resource for the toolbar; the buy button is
        // then updated from the premium state.
        binding.toolbar.creditsText.setText(getString(R.string.de, credits));

        refreshBuyButton(); // reflect pro status
    }

    public final void showCreditsDialog() {
        CreditsDialog dialog = new CreditsDialog();
        dialog.show(getSupportFragmentManager(), "credits_dialog");
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown only when free inserts remain and a cached ad exists. The
        // reward is granted when the ad is shown, and leaving the screen waits until the ad is
        // dismissed.
        final int inserts = SubscriptionUtils.getFreeInserts();
        final CachedInterstitial interstitialRef = AdmobManager.getInstance(this)
                .getCachedInterstitial(AdUnit.CHAT_INSERT);
        if(inserts > 0 && interstitialRef != null) {
            AdmobManager.getInstance(this)
                    .showInterstitial(this, interstitialRef, new AdmobManager.InterstitialCallback() {
                @Override
                public void onShown(AdUnit unit) {
                    //奖励用户积分
                    SubscriptionUtils.grantReward();
                }

                @Override
                public void onDismissed(AdUnit unit) {
                    // The qualified super call is needed inside the anonymous callback to reach
                    // the activity's own back handling rather than this overriding method.
                    ChatActivity.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        BillingManager.getInstance().addListener(billingListener);
        setupViews();
        observeViewModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registrations made in setupViews, observeViewModel and onCreate.
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
        SubscriptionUtils.removeListener(this);
        BillingManager.getInstance().removeListener(billingListener);
    }

    @Override
    public void onSoftInputChanged(final int height) {
        // 输入消息时检查键盘是否显示，上滑列表
        if (KeyboardUtils.isSoftInputVisible(this)) {
            scrollToBottom();
        }
    }

    @Override
    public void onPreferenceChanged(String key) {
        // Only changes to the credits key refresh the toolbar.
        if (TextUtils.equals(key, SubscriptionUtils.KEY_CREDITS)) {
            refreshCredits();
        }
    }

    public final void refreshBuyButton() {
        if (SubscriptionUtils.isPremium()) {
            binding.toolbar.buyButton.setVisibility(View.GONE); // hide CTA
        } else {
            binding.toolbar.buyButton.setVisibility(View.VISIBLE);
        }
    }



    /**
     * The observers are attached before loadNextPage so the first page is delivered to
     * onMessagesLoaded. The interstitial is preloaded only while free inserts remain, matching the
     * check in onBackPressed.
     */
    public final void observeViewModel() {
        // Preload interstitial
        if(SubscriptionUtils.getFreeInserts() > 0) {
            AdmobManager.getInstance(this).preloadInterstitialUnit(AdUnit.CHAT_INSERT);
        }
        SubscriptionUtils.addListener(this);
        viewModel.getMessageLiveData().observe(this, this::onMessageChanged);
        viewModel.getHistoryListLiveData().observe(this, this::onMessagesLoaded);
        refreshCredits();

        // Fetch intent
        final Intent intent = getIntent();
        final long historyId = intent.getLongExtra("history_id", -1L);
        final String defaultText = intent.getStringExtra("default_text");
        if (!TextUtils.isEmpty(defaultText)) {
            binding.messageInput.setText(defaultText);
        }

        // Load history
        viewModel.setConversationId(historyId);
        loadNextPage();
    }

    /**
     * Must run before observeViewModel, as onCreate does, because the adapter used by the
     * observers is created here.
     */
    public final void setupViews() {
        KeyboardUtils.registerSoftInputChangedListener(this, this);
        // User Input
        binding.attachButton.setOnClickListener(this::onSendClick);

        // Toolbar
        binding.toolbar.getRoot().setNavigationOnClickListener(this::onNavBackClick);
        binding.toolbar.buyButton.setOnClickListener(this::onBuyClick);

        // Messages List
        adapter = new ChatMessageAdapter();
        // 使用SlideInBottom动画
        adapter.setAnimation(BaseItemAdapter.AnimationType.SlideInBottom);
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.messageList.setLayoutManager(manager);
        binding.messageList.setAdapter(adapter);

        binding.toolbar.shareButton.setOnClickListener(this::onShareClick);
    }
}
