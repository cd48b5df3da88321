package cn.tellazo.customroom.ui.undoredo;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The undo and redo stacks of the design screen that is open. A new step clears the redo stack.
 */
public class UndoManagerImpl {

    private static UndoManagerImpl instance;

    private final Deque<UndoBeanImpl> undoStack = new ArrayDeque<>();
    private final Deque<UndoBeanImpl> redoStack = new ArrayDeque<>();

    private UndoManagerImpl() {
    }

    public static UndoManagerImpl getInstance() {
        if (instance == null) {
            instance = new UndoManagerImpl();
        }
        return instance;
    }

    public void addToUndoStack(UndoBeanImpl bean) {
        undoStack.push(bean);
        redoStack.clear();
    }

    /**
     * Undoes the last step; nothing happens when there is none.
     */
    public void undo() {
        UndoBeanImpl bean = undoStack.poll();
        if (bean == null) {
            return;
        }
        bean.undo();
        redoStack.push(bean);
    }

    /**
     * Does the last undone step again; nothing happens when there is none.
     */
    public void redo() {
        UndoBeanImpl bean = redoStack.poll();
        if (bean == null) {
            return;
        }
        bean.redo();
        undoStack.push(bean);
    }

    /**
     * Forgets all steps when the screen closes.
     */
    public void destory() {
        undoStack.clear();
        redoStack.clear();
        instance = null;
    }
}
