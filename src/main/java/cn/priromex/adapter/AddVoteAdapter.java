/*
 * RecyclerView adapter for the option boxes of a vote being written. labels gives the row count
 * and each box's hint, and contents gives each box's text, keyed by position. Typing reports the
 * whole text and its position through OnSaveMapListener, and the delete button reports its
 * position through OnDelListener. The adapter itself changes neither collection.
 */
package cn.priromex.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;

import cn.priromex.R;

/** The options of a vote being written: a box each (its hint the option's label) with a delete button. */
public class AddVoteAdapter extends RecyclerView.Adapter<AddVoteAdapter.Holder> {

    public interface OnDelListener {
        void onDelete(View v, int position);
    }

    public interface OnSaveMapListener {
        void onSave(String voteContent, int position);
    }

    private final List<String> labels;
    /**
     * May be null, and then every box is bound empty; a position with no entry is bound with null
     * text, which also clears a recycled box.
     */
    private final Map<Integer, String> contents;
    private OnDelListener onDelListener;
    private OnSaveMapListener onSaveMapListener;

    public AddVoteAdapter(List<String> labels, Map<Integer, String> contents) {
        this.labels = labels;
        this.contents = contents;
    }

    public void setOnDelListener(OnDelListener l) {
        onDelListener = l;
    }

    public void setOnSaveMapListener(OnSaveMapListener l) {
        onSaveMapListener = l;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_vote, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        // bound stays false while setText runs, so the watcher does not report restored text as an
        // edit; without this, every rebind would call onSave with old text, possibly at a recycled
        // holder's position.
        holder.bound = false;
        holder.input.setHint(labels.get(position));
        holder.input.setText(contents == null ? null : contents.get(position));
        holder.bound = true;
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it stays right after rows above it are
                // removed; it is NO_POSITION (-1) if the holder has no position at that moment.
                if (onDelListener != null) onDelListener.onDelete(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final EditText input;
        final ImageView delete;
        boolean bound;

        Holder(View v) {
            super(v);
            input = (EditText) v.findViewById(R.id.etVoteOption);
            delete = (ImageView) v.findViewById(R.id.ivDeleteOption);
            // The watcher is added once per holder, in the constructor, so rebinding a recycled
            // holder never stacks listeners.
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires on every keystroke with the full text. getAdapterPosition can be -1
                    // here if the holder has no position at that moment.
                    if (bound && onSaveMapListener != null) onSaveMapListener.onSave(s.toString(), getAdapterPosition());
                }
            });
        }
    }
}
