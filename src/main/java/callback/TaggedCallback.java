package callback;

import androidx.annotation.NonNull;

import recycler.ItemAdapter;

/**
 * Holds a tag and a target; the tag says what the target is. With tag 28 the target is an
 * {@link ItemAdapter}, and the range calls below tell it which rows changed.
 */
public class TaggedCallback {
    
    
    public final int tag;
    
    public final Object target;
    
    
    public TaggedCallback(int tag, @NonNull Object target) {
        this.tag = tag;
        this.target = target;
    }
    
    
    /**
     * The tag is not checked here: a target that is not an ItemAdapter makes each range call throw
     * ClassCastException.
     */
    public void notifyInserted(int position, int count) {
        ((ItemAdapter)this.target).notifyItemRangeInserted(position, count);
    }
    
    public void notifyRemoved(int position, int count) {
        ((ItemAdapter)this.target).notifyItemRangeRemoved(position, count);
    }
    
    public void notifyChanged(int position, int count) {
        ((ItemAdapter)this.target).notifyItemRangeChanged(position, count);
    }
}
