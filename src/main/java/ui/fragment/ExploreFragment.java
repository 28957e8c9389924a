/*
 * Shows a new-chat button above a vertical list of categories from the shared activity view model,
 * and each category row holds its own vertical list of topics. Each time the explore data is
 * emitted, the whole category list gets a fresh adapter, and binding a category row gives its
 * inner list a fresh topic adapter. Tapping the button opens an empty chat; tapping a topic opens
 * a chat started with that topic's text.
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
import com.ralledor.chat.ai.chatbot.databinding.ItemExploreBinding;
import com.ralledor.chat.ai.chatbot.databinding.ItemExploreTopicBinding;

import java.util.List;

import app.chat.ExploreData;
import app.main.ChatActivity;
import app.viewmodel.MainViewModel;

/**
 * The explore page: a new chat, or one of the shipped topics, each listed under its category.
 */
public class ExploreFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_explore, container, false);
        root.findViewById(R.id.new_chat).setOnClickListener(v -> ChatActivity.launch(requireContext()));
        RecyclerView list = root.findViewById(R.id.explore_list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Scoped to the activity, so this page shares the view model with the other pages of the
        // same activity.
        MainViewModel viewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // Tied to the view's lifecycle, so emissions stop once the view is destroyed; the observer
        // is added before the load is asked for.
        viewModel.getExploreLiveData().observe(getViewLifecycleOwner(), data -> list.setAdapter(new CategoryAdapter(data)));
        viewModel.getExploreData();
        return root;
    }

    /**
     * Generic holder over any view binding, also used by the history page's adapter.
     */
    static class Holder<B extends androidx.viewbinding.ViewBinding> extends RecyclerView.ViewHolder {
        final B binding;

        Holder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class CategoryAdapter extends RecyclerView.Adapter<Holder<ItemExploreBinding>> {
        final List<ExploreData> categories;

        CategoryAdapter(List<ExploreData> categories) {
            this.categories = categories;
        }

        @NonNull
        @Override
        public Holder<ItemExploreBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemExploreBinding binding = ItemExploreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // Set once per holder; binding only swaps the inner adapter and keeps this layout
            // manager.
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
            return new Holder<>(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<ItemExploreBinding> holder, int position) {
            holder.binding.textView.setText(categories.get(position).title);
            // Each bind builds a new topic adapter, so a recycled row shows only the topics of the
            // category now at its position.
            holder.binding.recyclerView.setAdapter(new TopicAdapter(categories.get(position).topics));
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }

    class TopicAdapter extends RecyclerView.Adapter<Holder<ItemExploreTopicBinding>> {
        final List<String> topics;

        TopicAdapter(List<String> topics) {
            this.topics = topics;
        }

        @NonNull
        @Override
        public Holder<ItemExploreTopicBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder<>(ItemExploreTopicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder<ItemExploreTopicBinding> holder, int position) {
            String topic = topics.get(position);
            holder.binding.textView.setText(topic);
            // Captures this row's topic; requireContext throws if the fragment is detached when
            // the row is tapped.
            holder.binding.getRoot().setOnClickListener(v -> ChatActivity.launchWithText(requireContext(), topic));
        }

        @Override
        public int getItemCount() {
            return topics.size();
        }
    }
}
