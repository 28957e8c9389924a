/*
 * Shows the saved conversations in a plain RecyclerView built in code, using the activity's shared
 * view model. The list observer swaps in a new adapter for each emitted list, and onResume asks
 * the view model to reload, so returning to the page refreshes it. Tapping a row opens the chat
 * for that record's id.
 */
package ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralledor.chat.ai.chatbot.R;
import com.ralledor.chat.ai.chatbot.databinding.ItemMainHistoryBinding;

import java.util.List;

import app.chat.SessionRecord;
import app.main.ChatActivity;
import app.viewmodel.MainViewModel;

/**
 * The history page: the saved conversations, newest first, current each time the page shows.
 */
public class HistoryFragment extends Fragment {
    /**
     * Set in onCreateView, which runs before onResume uses it.
     */
    public MainViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Observed with the view lifecycle, so a reload that finishes after the view is gone
        // updates nothing.
        viewModel.getHistoryLiveData().observe(getViewLifecycleOwner(), records -> list.setAdapter(new HistoryAdapter(records)));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.getHistoryListByFlow();
    }

    /**
     * Reuses the explore page's generic holder, typed to the history row binding.
     */
    class HistoryAdapter extends RecyclerView.Adapter<ExploreFragment.Holder<ItemMainHistoryBinding>> {
        final List<SessionRecord> records;

        HistoryAdapter(List<SessionRecord> records) {
            this.records = records;
        }

        @NonNull
        @Override
        public ExploreFragment.Holder<ItemMainHistoryBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ExploreFragment.Holder<>(ItemMainHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ExploreFragment.Holder<ItemMainHistoryBinding> holder, int position) {
            SessionRecord record = records.get(position);
            holder.binding.questionText.setText(record.question);
            holder.binding.answerText.setText(record.answer);
            holder.binding.timeText.setText(record.timeText);
            // The count is formatted into the history_count string, e.g. a record with 6 messages
            // fills its placeholder with 6.
            holder.binding.countText.setText(getString(R.string.history_count, record.messageCount));
            holder.binding.getRoot().setOnClickListener(v -> ChatActivity.launchWithHistory(requireContext(), record.id));
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
