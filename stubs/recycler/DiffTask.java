package recycler;

import android.os.Handler;
import android.os.Looper;

import app.applist.ListItem;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Stand-in for the differ's diff job. First run (on the diff executor): a longest-common-
 * subsequence diff of the rows. Second run (posted to the main thread): applies it if no newer
 * list was scheduled meanwhile.
 */
public final class DiffTask implements Runnable {
    final ListDiffer differ;
    final ArrayList oldList;
    final ArrayList newList;
    final int generation;
    // {kind (0 removed, 1 inserted, 2 changed), position, count}, in order of application.
    ArrayList<int[]> ops;

    public DiffTask(ListDiffer differ, ArrayList oldList, ArrayList newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    public void run() {
        if (ops == null) {
            ops = diff();
            new Handler(Looper.getMainLooper()).post(this);
            return;
        }
        if (generation != differ.maxScheduledGeneration) {
            return;
        }
        differ.list = newList;
        differ.readOnlyList = Collections.unmodifiableList(newList);
        for (int[] op : ops) {
            if (op[0] == 0) {
                differ.updateCallback.notifyRemoved(op[1], op[2]);
            } else if (op[0] == 1) {
                differ.updateCallback.notifyInserted(op[1], op[2]);
            } else {
                differ.updateCallback.notifyChanged(op[1], op[2]);
            }
        }
        differ.notifyListChanged();
    }

    boolean same(int i, int j) {
        return ((ListItem) oldList.get(i)).isItemSame((ListItem) newList.get(j));
    }

    /**
     * Unlike DiffUtil, which reports moves, a moved row comes out as a removal plus an insertion.
     */
    ArrayList<int[]> diff() {
        int n = oldList.size();
        int m = newList.size();
        int[][] lcs = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                lcs[i][j] = same(i, j) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        ArrayList<int[]> result = new ArrayList<>();
        // pos walks the list as it is being changed: rows before it are already final.
        int i = 0, j = 0, pos = 0;
        while (i < n || j < m) {
            int kind;
            if (i < n && j < m && same(i, j)) {
                kind = ((ListItem) oldList.get(i++)).isContentSame((ListItem) newList.get(j++)) ? -1 : 2;
            } else if (j == m || i < n && lcs[i + 1][j] >= lcs[i][j + 1]) {
                kind = 0;
                i++;
            } else {
                kind = 1;
                j++;
            }
            if (kind >= 0) {
                int[] last = result.isEmpty() ? null : result.get(result.size() - 1);
                if (last != null && last[0] == kind && last[1] + (kind == 0 ? 0 : last[2]) == pos) {
                    last[2]++;
                } else {
                    result.add(new int[] {kind, pos, 1});
                }
            }
            if (kind != 0) {
                pos++;
            }
        }
        return result;
    }
}
