package app.disposables;

import disposable.Disposable;
import exceptions.FatalErrors;

import io.reactivex.internal.util.OpenHashSet;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.schedulers.ScheduledRunnable;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

/**
 * Thread-safe container of {@link Disposable} instances.
 *
 * <p>This class is designed to be used as a convenience holder for disposables
 * that need to be disposed together.
 *
 * <p><b>Modes :</b></p>
 * <ul>
 *   <li><b>mode 0:</b> insertion-order container backed by a {@link LinkedList},
 *       and a {@code disposed} state that prevents further additions after {@link #dispose()}.</li>
 *   <li><b>any other mode:</b> hash-based container backed by an {@link OpenHashSet},
 *       and a {@code disposed} state that prevents further additions after {@link #dispose()}.</li>
 * </ul>
 *
 * <p><b>Notes :</b></p>
 * <ul>
 *   <li>{@link #isDisposed()} reflects only the container disposal state.</li>
 *   <li>{@link #dispose()} is idempotent; only the first call disposes all items.</li>
 *   <li>If any item’s {@link Disposable#dispose()} throws, exceptions are aggregated and rethrown.</li>
 *   <li>The {@code mode} is immutable after construction.</li>
 *   <li>This container is thread-safe.</li>
 * </ul>
 */
public final class DisposableBag implements Disposable {

  /**
   * Chosen once. 0 selects list storage and any other value the hash set, so one bag never holds
   * both kinds of storage.
   */
  public final int mode; // immutable

  /** Set once by {@link #dispose()}. */
  public volatile boolean disposed;

  /**
   * mode 0     → LinkedList<Disposable>
   * other mode → OpenHashSet
   */
  public Object items;

  /**
   * Storage stays null until the first successful add, so a bag that is never filled allocates
   * nothing.
   */
  public DisposableBag(int mode) {
    this.mode = mode;
  }

  @Override
  public boolean isDisposed() {
    // Both modes report the same flag. It turns true before the items are disposed, so it stays
    // true even if an item's dispose throws.
    return switch (mode) {
        case 0 -> disposed;
        default -> disposed;
    };
  }

  // ---------------------------------------------------------------------------
  // Public API
  // ---------------------------------------------------------------------------

  @Override
  public void dispose() {
    switch (mode) {
      case 0 -> disposeAndClear();
      default -> {
        // The volatile read outside the lock lets calls after disposal return without locking. The
        // check is repeated under the lock because another thread may dispose in between.
        if (!disposed) {
          OpenHashSet set;
          synchronized (this) {
            if (disposed) {
              return;
            }
            // The flag is set before the storage is taken, so any add that gets the lock later
            // disposes its item instead of storing it in storage nobody will dispose.
            disposed = true;
            set = (OpenHashSet) items;
            items = null; // detach storage
          }
          // Items are disposed outside the lock so their code never runs while other threads wait
          // on this bag.
          disposeArray(set);
        }
      }
    }
  }

  public boolean add(Disposable disposable) {
    switch (mode) {
      case 0:
        return addIfOpen(disposable);

      default: {
        // Only the set mode rejects null here; the list path has no such check.
        Objects.requireNonNull(disposable, "disposable is null");

        if (!disposed) {
          synchronized (this) {
            // Rechecked under the lock because dispose may have won the race after the unlocked
            // read.
            if (!disposed) {
              OpenHashSet set = ((OpenHashSet) items);
              if (set == null) {
                set = new OpenHashSet(1);
                items = set;
              }
              set.add(disposable);
              return true;
            }
          }
        }

        // After disposal the bag does not take ownership, so the item is disposed at once and
        // false tells the caller it was not stored.
        disposable.dispose(); // outside the lock
        return false;
      }
    }
  }

  public boolean remove(Disposable disposable) {
    switch (mode) {
      case 0:
        return removeItem(disposable);
      default: {
        Objects.requireNonNull(disposable, "disposable is null");

        if (disposed) {
          return false;
        }

        synchronized (this) {
          if (disposed) {
            return false;
          }
          OpenHashSet set = ((OpenHashSet) items);
          if (set == null) {
            return false;
          }
          // open-addressing lookup with linear probing over the set's key table
          Object[] keys = set.keys;
          int mask = set.mask;
          // This must land on the same slot the set chose when inserting; otherwise a present item
          // is reported absent.
          int hash = disposable.hashCode() * -1640531527;
          int index = (hash ^ hash >>> 16) & mask;
          Object current = keys[index];
          if (current == null) {
            return false;
          }
          if (!current.equals(disposable)) {
            do {
              // Linear probing wraps at the end of the table through the mask. An empty slot ends
              // the search because an equal item would have been placed before it.
              index = index + 1 & mask;
              current = keys[index];
              if (current == null) {
                return false;
              }
            } while (!current.equals(disposable));
          }
          set.removeEntry(keys, index, mask);
          return true;
        }
      }
    }
  }

  public boolean removeAndDispose(Disposable disposable) {
    switch (mode) {
      case 0:
        if (remove(disposable)) {
          disposable.dispose();
          return true;
        }
        return false;
      default: {
        // The item is disposed only if it was actually removed. An absent item, or any item once
        // the bag is disposed, is left untouched.
        if (remove(disposable)) {
          disposable.dispose();
          return true;
        }
        return false;
      }
    }
  }

  // ---------------------------------------------------------------------------
  // List mode
  // ---------------------------------------------------------------------------

  /**
   * Adds the disposable if the container is not disposed; otherwise disposes it immediately.
   */
  private boolean addIfOpen(Disposable disposable) {
    if (!disposed) {
      synchronized (this) {
        if (!disposed) {
          LinkedList<Disposable> list = (LinkedList<Disposable>) items;
          if (list == null) {
            list = new LinkedList<>();
            items = list;
          }
          // The list keeps insertion order and allows duplicates; remove takes out only the first
          // equal element.
          list.add(disposable);
          return true;
        }
      }
    }
    disposable.dispose(); // outside the lock
    return false;
  }

  /**
   * Removes the given item if present. No-op once disposed.
   */
  private boolean removeItem(Disposable disposable) {
    Objects.requireNonNull(disposable, "Disposable item is null");

    if (disposed) {
      return false;
    }

    synchronized (this) {
      if (disposed) {
        return false;
      }
      LinkedList<Disposable> list = (LinkedList<Disposable>) items;
      return list != null && list.remove(disposable);
    }
  }

  /**
   * Disposes all disposables in the provided set, aggregating exceptions if any.
   * Does nothing for a {@code null} set.
   */
  public static void disposeArray(OpenHashSet array) {
    if (array == null) return;

    List<Throwable> errors = null;

    // The raw key table is walked, so empty slots show up as null and fail the instanceof test.
    for (Object o : array.keys) {
      if (o instanceof Disposable) {
        try {
          ((Disposable) o).dispose();
        } catch (Throwable ex) {
          // A fatal error escapes at once and the remaining items are not disposed. Other errors
          // are collected so every item still gets its dispose call.
          FatalErrors.throwIfFatal(ex);
          if (errors == null) errors = new ArrayList<>();
          errors.add(ex);
        }
      }
    }

    if (errors != null) {
      if (errors.size() == 1) {
        // A single error is rethrown through wrapOrThrow rather than wrapped in a
        // CompositeException.
        throw ExceptionHelper.wrapOrThrow(errors.get(0));
      }
      throw new CompositeException(errors);
    }
  }

  /**
   * Sets the disposed flag, detaches the internal storage under the lock, then disposes items
   * outside the lock. Aggregates exceptions if any item throws.
   */
  private void disposeAndClear() {
    if (disposed) return;

    List<Disposable> itemsToDispose;
    synchronized (this) {
      if (disposed) return; // check again under lock
      disposed = true;
      itemsToDispose = (LinkedList<Disposable>) items;
      items = null; // detach storage

      // An empty bag still ends up disposed; only the loop is skipped.
      if (itemsToDispose == null) return;
    }

    // Dispose outside the lock
    List<Throwable> errors = null;
    for (Disposable d : itemsToDispose) {
      try {
        d.dispose();
      } catch (Throwable ex) {
        FatalErrors.throwIfFatal(ex);
        if (errors == null) errors = new ArrayList<>();
        errors.add(ex);
      }
    }

    if (errors != null) {
      if (errors.size() == 1) {
        throw ExceptionHelper.wrapOrThrow(errors.get(0));
      }
      throw new CompositeException(errors);
    }
  }
}
