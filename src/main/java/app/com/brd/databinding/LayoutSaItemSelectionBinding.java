/*
 * Binds the views of the item-selection layout, which has a search view, a result list, guidelines
 * and labels. inflate expands the layout resource, optionally adds it to a parent, and passes the
 * root to bind. bind looks up ten required children in a fixed order and stores them, with the
 * ConstraintLayout root, in one holder. If a child is missing, bind throws a NullPointerException
 * naming that id's resource, prefixed by text that decodeString rebuilds with helper methods
 * resolved through MethodLookup. Static counters shared by every instance are advanced along the
 * way and reduced modulo 128.
 */
package app.com.brd.databinding;

import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.com.brd.R;
import app.com.brd.customviews.SaSearchView;

import com.veldarex.shared.customviews.CardView20r;

import java.lang.reflect.Method;

import app.reflect.CharPermuter;
import reflect.MethodLookup;

public final class LayoutSaItemSelectionBinding implements ViewBinding {
   private static final byte[] encodedBytes = {};
   private static final int encodedLength = 88;
   @NonNull
   public final ImageView arrow;
   @NonNull
   public final CardView20r card;
   /**
    * A ConstraintLayout Group, which lets the views it references be shown or hidden together.
    */
   @NonNull
   public final Group groupHideShowOnSearch;
   @NonNull
   public final Guideline guidelineEnd;
   @NonNull
   public final Guideline guidelineStart;
   @NonNull
   public final ImageView iconSelectionType;
   @NonNull
   public final RecyclerView recyclerViewSearchItems;
   @NonNull
   public final SaSearchView searchView;
   /**
    * Held as a plain View because bind looks it up without a cast.
    */
   @NonNull
   public final View selectItem;
   @NonNull
   public final TextView selectionName;
   @NonNull
   public final TextView selectionValue;
   @NonNull
   private final ConstraintLayout rootView;
   /**
    * Shared static counters. bind, inflate, getRoot, getRootLayout and decodeString update them,
    * always modulo 128, so each stays in 0..127.
    */
   private static int sequenceCursor = 0;
   private static int sequenceStep = 1;
   private static int frameIndex = 0;
   private static int boundaryIndex = 1;
   /**
    * decodeString XORs this seed with a fixed constant to form the permute key, and also passes it
    * raw to the per-character helper.
    */
   private static long seedKey = 6461200943978225628L;
   
   @Override
   @NonNull
   public View getRoot() {
      int index = boundaryIndex + 61;
      frameIndex = index % 128;
      int parity = index % 2;
      // Returns through getRootLayout, so both accessors yield the same root.
      ConstraintLayout root = this.getRootLayout();
      index = frameIndex + 77;
      boundaryIndex = index % 128;
      parity = index % 2;
      return root;
   }
   
   // Decodes an obfuscated string through reflectively resolved helper methods.
   private static void decodeString(int index, char[] result, Object[] localReference) {
      try {
         CharPermuter permuter = new CharPermuter();
         // The permuted buffer keeps four key chars at its front, and the text to recover starts
         // at offset 4.
         char[] decoded = CharPermuter.permute(seedKey ^ 0xda446ec43d8e9a58L, result, index);
         permuter.cursor = 4;
         
         while (permuter.cursor < decoded.length) {
            int step = sequenceStep + 3;
            sequenceCursor = step % 128;
            permuter.offset = permuter.cursor - 4;
            int position = permuter.cursor;
            // Pairs each char from position 4 onward with key char cursor % 4. For example, cursor
            // 5 XORs with char 1.
            long mixed = decoded[permuter.cursor] ^ decoded[permuter.cursor % 4];
            long offset = permuter.offset;
            long seed = seedKey;
            Throwable failure;
            invoke: {
               char decodedChar;
               try {
                  Object[] arguments = new Object[3];
                  arguments[2] = seed;
                  arguments[1] = offset;
                  arguments[0] = mixed;
                  // On a cache miss, the method is resolved with arguments computed from platform
                  // values. TextUtils.indexOf on an empty string returns -1, which makes the first
                  // argument 106.
                  Object method = MethodLookup.findCached(-212998403);
                  if (method == null) {
                     int first = 105 - TextUtils.indexOf("", '0');
                     int second = 6 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                     char third = (char) (53785 - (ViewConfiguration.getScrollBarSize() >> 8));
                     byte zero = (byte) 0;
                     byte below = (byte) (zero - 1);
                     // With zero and below+1 both 0, decodeText is asked for a single byte, so it
                     // returns before reading any source byte.
                     method = MethodLookup.resolve(first, second, third, 1294041955, false, decodeText(zero, below, (byte) (below + 1)),
                           new Class[]{long.class, long.class, long.class});
                  }
                  // The helper receives the mixed char, its offset from 4 and the seed, and
                  // returns the char that replaces the one at position.
                  decodedChar = (Character) ((Method) method).invoke(null, arguments);
               } catch (Throwable e) {
                  failure = e;
                  break invoke;
               }
               decoded[position] = decodedChar;
               try {
                  // Only this call can move permuter.cursor, so the loop's termination depends on
                  // it.
                  Object[] arguments = {permuter, permuter};
                  Object method = MethodLookup.findCached(1863778244);
                  if (method == null) {
                     method = MethodLookup.resolve(ImageFormat.getBitsPerPixel(0) + 61,
                           TextUtils.indexOf("", "", 0) + 6, (char) (43249 - TextUtils.indexOf("", "", 0, 0)),
                           -780494246, false, "", new Class[]{Object.class, Object.class});
                  }
                  ((Method) method).invoke(null, arguments);
                  continue;
               } catch (Throwable e) {
                  failure = e;
               }
            }
            // Unwraps the InvocationTargetException from reflection so callers see the original
            // error; a failure without a cause is rethrown as is.
            Throwable cause = failure.getCause();
            if (cause != null) {
               throw cause;
            }
            throw failure;
         }
         // Skips the four key chars, then stores the result in the caller's one-element array.
         String text = new String(decoded, 4, decoded.length - 4);
         int tail = sequenceCursor + 75;
         sequenceStep = tail % 128;
         localReference[0] = text;
      } catch (Throwable thrown) {
         // Lets checked throwables escape without a throws clause.
         throw rethrow(thrown);
      }
   }
   
   /**
    * Stores the root and each child exactly as bind found them. All of them are final, so a
    * binding never changes after construction.
    */
   private LayoutSaItemSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow, @NonNull CardView20r card, @NonNull Group groupHideShowOnSearch, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart, @NonNull ImageView iconSelectionType, @NonNull RecyclerView recyclerViewSearchItems, @NonNull SaSearchView searchView, @NonNull View selectItem, @NonNull TextView selectionName, @NonNull TextView selectionValue) {
      this.rootView = rootView;
      this.arrow = arrow;
      this.card = card;
      this.groupHideShowOnSearch = groupHideShowOnSearch;
      this.guidelineEnd = guidelineEnd;
      this.guidelineStart = guidelineStart;
      this.iconSelectionType = iconSelectionType;
      this.recyclerViewSearchItems = recyclerViewSearchItems;
      this.searchView = searchView;
      this.selectItem = selectItem;
      this.selectionName = selectionName;
      this.selectionValue = selectionValue;
   }
   
   @NonNull
   public ConstraintLayout getRootLayout() {
      // Reads frameIndex once and derives both boundaryIndex updates from that local copy.
      int frame = frameIndex;
      int index = frame + 27;
      boundaryIndex = index % 128;
      if (index % 2 == 0) {
         ((Object) null).hashCode();
         throw null;
      }
      ConstraintLayout rootView = this.rootView;
      frame += 125;
      boundaryIndex = frame % 128;
      return rootView;
   }
   
   @NonNull
   public static LayoutSaItemSelectionBinding inflate(@NonNull LayoutInflater inflater) {
      int index = frameIndex + 117;
      boundaryIndex = index % 128;
      // Inflates with no parent and without attaching.
      LayoutSaItemSelectionBinding result = inflate(inflater, null, false);
      index = frameIndex + 7;
      boundaryIndex = index % 128;
      if (index % 2 == 0) {
         int trap = 99 / 0;
      }
      return result;
   }
   
   @NonNull
   public static LayoutSaItemSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      int index = frameIndex + 25;
      boundaryIndex = index % 128;
      View root;
      // The branch taken depends on the parity of frameIndex + 25.
      if (index % 2 == 0) {
         root = inflater.inflate(R.layout.layout_sa_item_selection, parent, true);
         if (attachToParent) {
            parent.addView(root);
         }
      } else {
         // attachToRoot false keeps the inflated view detached, and the parent supplies only
         // layout params. When attachToParent is true it is added explicitly, so parent must then
         // be non-null.
         root = inflater.inflate(R.layout.layout_sa_item_selection, parent, false);
         if (attachToParent) {
            parent.addView(root);
         }
      }
      
      // Any missing child makes bind throw, so no partial binding is returned.
      LayoutSaItemSelectionBinding result = bind(root);
      index = boundaryIndex + 13;
      frameIndex = index % 128;
      if (index % 2 != 0) {
         ((Object) null).hashCode();
         throw null;
      }
      return result;
   }
   
   @NonNull
   public static LayoutSaItemSelectionBinding bind(@NonNull View rootView) {
      // index is updated before every lookup, so on failure it holds the id of the first view that
      // was not found.
      int index = R.id.arrow;
      ImageView arrow = (ImageView)ViewBindings.findChildViewById(rootView, R.id.arrow);
      if (arrow != null) {
         index = R.id.card;
         CardView20r card = (CardView20r)ViewBindings.findChildViewById(rootView, R.id.card);
         if (card != null) {
            int step = frameIndex + 79;
            boundaryIndex = step % 128;
            int parity = step % 2;
            index = R.id.group_hide_show_on_search;
            // Group and Guideline are ConstraintLayout helper views, but they still have ids and
            // are found by the same lookup.
            Group groupHideShowOnSearch = (Group)ViewBindings.findChildViewById(rootView, R.id.group_hide_show_on_search);
            if (groupHideShowOnSearch != null) {
               step = boundaryIndex + 39;
               frameIndex = step % 128;
               parity = step % 2;
               index = R.id.guideline_end;
               Guideline guidelineEnd = (Guideline)ViewBindings.findChildViewById(rootView, R.id.guideline_end);
               if (guidelineEnd != null) {
                  index = R.id.guideline_start;
                  Guideline guidelineStart = (Guideline)ViewBindings.findChildViewById(rootView, R.id.guideline_start);
                  if (guidelineStart != null) {
                     step = frameIndex + 85;
                     boundaryIndex = step % 128;
                     parity = step % 2;
                     index = R.id.icon_selection_type;
                     ImageView iconSelectionType = (ImageView)ViewBindings.findChildViewById(rootView, R.id.icon_selection_type);
                     if (iconSelectionType != null) {
                        index = R.id.recyclerView_search_items;
                        RecyclerView recyclerViewSearchItems = (RecyclerView)ViewBindings.findChildViewById(rootView, R.id.recyclerView_search_items);
                        if (recyclerViewSearchItems != null) {
                           step = frameIndex + 53;
                           boundaryIndex = step % 128;
                           parity = step % 2;
                           index = R.id.search_view;
                           SaSearchView searchView = (SaSearchView)ViewBindings.findChildViewById(rootView, R.id.search_view);
                           if (searchView != null) {
                              index = R.id.select_item;
                              View selectItem = ViewBindings.findChildViewById(rootView, R.id.select_item);
                              if (selectItem != null) {
                                 index = R.id.selection_name;
                                 TextView selectionName = (TextView)ViewBindings.findChildViewById(rootView, R.id.selection_name);
                                 if (selectionName != null) {
                                    index = R.id.selection_value;
                                    TextView selectionValue = (TextView)ViewBindings.findChildViewById(rootView, R.id.selection_value);
                                    if (selectionValue != null) {
                                       // The root is cast to ConstraintLayout, so binding a root
                                       // of any other type fails with ClassCastException.
                                       LayoutSaItemSelectionBinding result = new LayoutSaItemSelectionBinding((ConstraintLayout)rootView, arrow, card, groupHideShowOnSearch, guidelineEnd, guidelineStart, iconSelectionType, recyclerViewSearchItems, searchView, selectItem, selectionName, selectionValue);
                                       step = boundaryIndex + 59;
                                       frameIndex = step % 128;
                                       if (step % 2 != 0) {
                                          throw null;
                                       }
                                       return result;
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      
      // Resolves the missing id to its full resource name for the exception text.
      String resourceName = rootView.getResources().getResourceName(index);
      Object[] decoded = new Object[1];
      // The index argument is derived from the platform scroll bar size, and the decoded text is
      // returned in decoded[0].
      decodeString(ViewConfiguration.getScrollBarSize() >> 8, new char[]{}, decoded);
      // The message is the decoded prefix followed by the resource name; intern returns the pooled
      // copy of the prefix.
      throw new NullPointerException(((String)decoded[0]).intern().concat(resourceName));
   }
   
   /**
    * Produces 1 - cutoff*3 bytes, starting from 67 - seed*4 and subtracting one source byte per
    * step. position is incremented before each read, so with cutoff -1 the result has 4 bytes and
    * reads source indices start+5 to start+7.
    */
   private static String decodeText(byte seed, byte start, short cutoff) {
      int position = start + 4;
      byte[] source = encodedBytes;
      int length = 1 - cutoff * 3;
      int value = 67 - seed * 4;
      byte[] result = new byte[length];
      int count;
      if (source == null) {
         count = 0;
         value = position + -length;
      } else {
         count = 0;
      }
      
      while(true) {
         position++;
         int next = count + 1;
         result[count] = (byte)value;
         if (next == length) {
            // Each byte becomes one char with a zero high byte, through the (byte[], int hibyte)
            // constructor.
            return new String(result, 0);
         }
         byte delta = source[position];
         count = next;
         value += -delta;
      }
   }
   
   // Throws a checked throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked, erased cast rethrows the original throwable unchanged, so the
      // RuntimeException return type is never produced.
      throw (T) thrown;
   }
}
