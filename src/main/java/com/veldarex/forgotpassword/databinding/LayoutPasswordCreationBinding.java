/*
 * Binds the password-creation layout's child views to typed fields: the inflate methods inflate
 * the layout resource and pass the root to bind. bind looks up each child by id and either builds
 * the binding or throws a NullPointerException that names the first missing id. Static counters
 * slotA and slotB are advanced modulo 128 on each call, and their parity picks between branches in
 * getRootLayout, inflate and bind. The exception message comes from decodeChars, which maps
 * characters through methods found by reflection via MethodLookup, using key names that
 * buildKeyName builds from decodeTable.
 */
package com.veldarex.forgotpassword.databinding;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.veldarex.forgotpassword.R;

import java.lang.reflect.Method;

import app.reflect.IntHolder;
import app.reflect.MethodLookup;

/**
 * Create new password layout
 */
public final class LayoutPasswordCreationBinding implements ViewBinding {
  /**
   * opCounterB and opCounterA are advanced only inside decodeChars; each step stores the other
   * counter plus a constant, modulo 128, so both stay in 0..127.
   */
  private static int opCounterB;
  private static int opCounterA;
  /**
   * slotB and slotA are shared by getRoot, getRootLayout, both inflate methods and bind; each
   * store is taken modulo 128, and the parity of a sum built from them chooses a branch.
   */
  private static int slotB;
  /**
   * Passed through the reflected method in decodeChars to produce key, which is the width used in
   * all of its row and column index arithmetic.
   */
  private static char fillChar;
  /**
   * Byte deltas that buildKeyName adds cumulatively, starting at an offset computed from its
   * arguments.
   */
  private static final byte[] decodeTable;
  /**
   * Source characters; decodeChars maps each one through a reflected method, and the results form
   * the lookup array for decoded pairs.
   */
  private static char[] encodedChars;
  private static int slotA;
  /**
   * Only its low bits are used: masked with 1 or 0xb, they become the buildKeyName arguments in
   * decodeChars.
   */
  private static final int keySeed;
  static {
    decodeTable = new byte[]{};
    keySeed=0x77;
    opCounterA=0;
    opCounterB=1;
    slotA=0;
    slotB=1;
    encodedChars = new char[]{};
    fillChar = '\u0cf3';
  }
  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout as getRootLayout; the arithmetic around the call only
    // moves the counters. With slotB at 1: counter 116 sets slotA to 116, getRootLayout leaves
    // slotA at 6, and nextCounter 119 sets slotB to 119.
    int unused=2%2;
    int counter=slotB+115;
    slotA=counter%128;
    int parity=counter%2;
    ConstraintLayout root = getRootLayout();
    int nextCounter=slotA+113;
    slotB=nextCounter%128;
    int nextParity=nextCounter%2;
    return root;
  }

  /**
   * The root of the inflated layout; bind casts the view it receives to ConstraintLayout before
   * storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field holds the child that bind found under the id spelled as the field name
   * in snake case, for example newPasswordIl from R.id.new_password_il.
   */
  @NonNull
  public final View circleLength;

  @NonNull
  public final View circleLowercase;

  @NonNull
  public final View circleNumeric;

  @NonNull
  public final View circleUppercase;

  @NonNull
  public final View circleUsername;

  @NonNull
  public final TextView eightCharacter;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView lowercase;

  @NonNull
  public final TextInputEditText newPassword;

  @NonNull
  public final TextInputLayout newPasswordIl;

  @NonNull
  public final TextView numeric;

  @NonNull
  public final TextInputEditText reenterPassword;

  @NonNull
  public final TextInputLayout reenterPasswordIl;

  @NonNull
  public final TextView uppercase;

  @NonNull
  public final TextView username;

  /**
   * Private, so in this class instances come only from bind, after every lookup has returned
   * non-null.
   */
  private LayoutPasswordCreationBinding(@NonNull ConstraintLayout rootView, @NonNull View circleLength,
      @NonNull View circleLowercase, @NonNull View circleNumeric, @NonNull View circleUppercase,
      @NonNull View circleUsername, @NonNull TextView eightCharacter, @NonNull Group group,
      @NonNull TextView lowercase, @NonNull TextInputEditText newPassword,
      @NonNull TextInputLayout newPasswordIl, @NonNull TextView numeric,
      @NonNull TextInputEditText reenterPassword, @NonNull TextInputLayout reenterPasswordIl,
      @NonNull TextView uppercase, @NonNull TextView username) {
    this.rootView = rootView;
    this.circleLength = circleLength;
    this.circleLowercase = circleLowercase;
    this.circleNumeric = circleNumeric;
    this.circleUppercase = circleUppercase;
    this.circleUsername = circleUsername;
    this.eightCharacter = eightCharacter;
    this.group = group;
    this.lowercase = lowercase;
    this.newPassword = newPassword;
    this.newPasswordIl = newPasswordIl;
    this.numeric = numeric;
    this.reenterPassword = reenterPassword;
    this.reenterPasswordIl = reenterPasswordIl;
    this.uppercase = uppercase;
    this.username = username;
  }

  @NonNull
  public final ConstraintLayout getRootLayout() {
    // Reads slotB but writes only slotA, twice, so repeated calls keep reading the same slotB.
    int unused=2%2;
    // Local copy of the counter; only slotA is written back
    int counter=slotB;
    int nextCounter=counter+87;
    slotA=nextCounter%128;
    ConstraintLayout root;
    // The parity of slotB+87 picks the branch. With slotB at 1 the sum is 88, which is even, so
    // the second branch runs and returns rootView.
    if(nextCounter%2 != 0){
      root = this.rootView;
      int crash=1/0;
    }
    else{
      root = this.rootView;
    }
    // counter is still the original slotB, so the stored slotA is slotB+5 modulo 128; with slotB
    // at 1 this gives 6.
    counter+=5;
    slotA=counter%128;
    int parity=counter%2;
    return root;
  }

  @NonNull
  public static LayoutPasswordCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is not attached
    // to any parent.
    int unused=2%2;
    int counter=slotA+11;
    slotB=counter%128;
    int parity=counter%2;
    LayoutPasswordCreationBinding binding = inflate(inflater, null, false);
    int nextCounter=slotB+89;
    slotA=nextCounter%128;
    int nextParity=nextCounter%2;
    return binding;
  }

  @NonNull
  public static LayoutPasswordCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parity of slotA+25 decides whether the inflater attaches the view itself; either way,
    // when attachToParent is false the binding comes straight from bind.
    int unused=2%2;
    int counter=slotA+25;
    slotB=counter%128;
    View view;
    if(counter % 2 == 0){
      view = inflater.inflate(R.layout.layout_password_creation, parent, true);
      if (!attachToParent) {
        return bind(view);
      }
    }
    else{
      view = inflater.inflate(R.layout.layout_password_creation, parent, false);
      if (!attachToParent) {
        return bind(view);
      }
    }
    int nextCounter=slotB+87;
    slotA=nextCounter%128;
    if(nextCounter % 2 != 0){
      parent.addView(view);
      ((Object) null).hashCode();
      throw null;
    }
    // This point is reached only when attachToParent is true, so parent must be non-null here or
    // addView fails.
    parent.addView(view);
    return bind(view);
  }

  @NonNull
  public static LayoutPasswordCreationBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so breaking out of missingId leaves id holding the
    // first id whose view was absent, and the code after the block reports it.
    int unused=2%2;
    int id;
    missingId: {
      id = R.id.circle_length;
      View circleLength = ViewBindings.findChildViewById(rootView, id);
      if (circleLength == null) {
        break missingId;
      }

      id = R.id.circle_lowercase;
      View circleLowercase = ViewBindings.findChildViewById(rootView, id);
      if (circleLowercase == null) {
        break missingId;
      }

      id = R.id.circle_numeric;
      View circleNumeric = ViewBindings.findChildViewById(rootView, id);
      if (circleNumeric == null) {
        break missingId;
      }

      id = R.id.circle_uppercase;
      View circleUppercase = ViewBindings.findChildViewById(rootView, id);
      if (circleUppercase == null) {
        break missingId;
      }

      id = R.id.circle_username;
      View circleUsername = ViewBindings.findChildViewById(rootView, id);
      if (circleUsername == null) {
        break missingId;
      }

      id = R.id.eight_character;
      TextView eightCharacter = ViewBindings.findChildViewById(rootView, id);
      if (eightCharacter == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // These counter steps only advance slotA and slotB between lookups; the parity values they
      // compute are never read.
      int groupCounter=slotB+23;
      slotA=groupCounter%128;
      int groupParity=groupCounter%2;
      id = R.id.lowercase;
      TextView lowercase = ViewBindings.findChildViewById(rootView, id);
      if (lowercase == null) {
        break missingId;
      }

      int lowercaseCounter=slotA+27;
      slotB=lowercaseCounter%128;
      int lowercaseParity=lowercaseCounter%2;
      id = R.id.new_password;
      TextInputEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      int newPasswordCounter=slotB+35;
      slotA=newPasswordCounter%128;
      int newPasswordParity=newPasswordCounter%2;
      id = R.id.new_password_il;
      TextInputLayout newPasswordIl = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordIl == null) {
        break missingId;
      }

      id = R.id.numeric;
      TextView numeric = ViewBindings.findChildViewById(rootView, id);
      if (numeric == null) {
        break missingId;
      }

      id = R.id.reenter_password;
      TextInputEditText reenterPassword = ViewBindings.findChildViewById(rootView, id);
      if (reenterPassword == null) {
        break missingId;
      }

      id = R.id.reenter_password_il;
      TextInputLayout reenterPasswordIl = ViewBindings.findChildViewById(rootView, id);
      if (reenterPasswordIl == null) {
        break missingId;
      }

      int reenterCounter=slotA+121;
      slotB=reenterCounter%128;
      if(reenterCounter % 2==0){
        TextView uppercaseView = ViewBindings.findChildViewById(rootView, R.id.uppercase);
        throw null;
      }

      id = R.id.uppercase;
      TextView uppercase = ViewBindings.findChildViewById(rootView, id);
      if (uppercase == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Casts the given root, so a root that is not a ConstraintLayout makes this throw
      // ClassCastException after all the lookups succeed.
      return new LayoutPasswordCreationBinding((ConstraintLayout) rootView, circleLength,
          circleLowercase, circleNumeric, circleUppercase, circleUsername, eightCharacter, group,
          lowercase, newPassword, newPasswordIl, numeric, reenterPassword, reenterPasswordIl,
          uppercase, username);
    }
    // Failure path: the exception message is the text returned by decodeChars with the resource
    // name of the missing id appended.
    String resourceName = rootView.getResources().getResourceName(id);
    char[] messageChars = {};
    // Both decode parameters come from platform calls that reduce to fixed values here. Key codes
    // fit well under 16 bits, so the shift term is 0 and the length is 31. PointF.length(0,0) is
    // 0, so the sign term is 0 and the shift is 15.
    int messageLength=31-(KeyEvent.getMaxKeyCode()>>16);
    float zeroLength=PointF.length(0.0F, 0.0F);
    byte messageShift=(byte)((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 15);
    Object[] result = new Object[1];
    decodeChars(messageChars, messageLength, messageShift, result);
    // decodeChars hands back its string through result[0], which is interned before the name is
    // appended.
    String message = ((String) result[0]).intern().concat(resourceName);
    throw new NullPointerException(message);
  }

  /**
   * Builds keyLen*3+1 bytes. The first is 120-mixA, and each later byte adds the next decodeTable
   * delta, starting at index mixB*4+4. For example, mixA 3, mixB 2 and keyLen 1 give four bytes:
   * 117, then 117 plus table[12], and so on through table[14]. new String(bytes, 0) sets the high
   * byte of each char to zero.
   */
  private static String buildKeyName(byte mixA, byte mixB, int keyLen){
    int tableIndex=mixB*4+4;
    int value=120-mixA;
    int lastIndex=keyLen*3;
    byte[] table=decodeTable;
    byte[] nameBytes = new byte[lastIndex+1];
    int outIndex;
    if (table == null) {
      outIndex=0;
      value+=lastIndex;
      tableIndex++;
    } else {
      outIndex=0;
    }
    while (true) {
      nameBytes[outIndex] = (byte) value;
      if (outIndex == lastIndex) {
        return new String(nameBytes, 0);
      }
      byte delta=table[tableIndex];
      outIndex++;
      value+=delta;
      tableIndex++;
    }
  }

  private static void decodeChars(char[] encoded, int length, byte shift, Object[] out) {
    // Four stages: map encodedChars through a reflected method, derive key from fillChar the same
    // way, decode the input two characters at a time, then apply an XOR pass. Any failure jumps
    // out of the decode block and is rethrown.
    try {
      int unused=2%2;
      IntHolder params = new IntHolder();
      char[] cipherSource = encodedChars;
      Throwable failure;
      decode: {
        if (cipherSource != null) {
          int sourceLength = cipherSource.length;
          char[] mapped = new char[sourceLength];
          for (int i = 0; i < sourceLength; i++) {
            int loopCounter=opCounterA+53;
            opCounterB=loopCounter%128;
            int loopParity=loopCounter%2;
            char current=cipherSource[i];
            char mappedChar;
            try {
              Object[] args = {(int) current};
              // Looks up a Method under a fixed id; when none comes back, loadMethod is called
              // with a key name from buildKeyName and one int parameter type.
              Object method = MethodLookup.getCachedMethod(1367257159);
              if (method == null) {
                int argA=320-Color.blue(0);
                int argB=6-(ViewConfiguration.getScrollBarFadeDuration()>>16);
                char argChar=(char)(3212-ExpandableListView.getPackedPositionChild(0L));
                byte keyA=(byte)(keySeed & 1);
                byte keyB=(byte)(keyA-1);
                method = MethodLookup.loadMethod(argA, argB, argChar, -283978279, false,
                    buildKeyName(keyA, keyB, (byte) keyB), new Class[]{int.class});
              }
              // Invoked with a null receiver, so the method must be static; its boxed result is
              // unboxed as a Character.
              mappedChar = (Character) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
              failure = e;
              break decode;
            }
            mapped[i] = mappedChar;
          }
          int afterCounter=opCounterA+89;
          opCounterB=afterCounter%128;
          int afterParity=afterCounter%2;
          // Later index lookups read the mapped characters, not the raw encodedChars.
          cipherSource = mapped;
        }

        char key;
        try {
          Object[] args = {(int) fillChar};
          Object method = MethodLookup.getCachedMethod(1367257159);
          if (method == null) {
            int argA=(android.os.Process.getThreadPriority(0)+20>>6)+320;
            float scrollFriction=ViewConfiguration.getScrollFriction();
            int argB=7-(scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            char argChar=(char)(MotionEvent.axisFromString("")+3214);
            byte keyA=(byte)(keySeed & 1);
            byte keyB=(byte)(keyA-1);
            method = MethodLookup.loadMethod(argA, argB, argChar, -283978279, false,
                buildKeyName(keyA, keyB, (byte) keyB), new Class[]{int.class});
          }
          key = (Character) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
          failure = e;
          break decode;
        }

        // For an odd length, the last character has no partner and is decoded alone by subtracting
        // shift. For length 5, pairEnd is 4, decoded[4] is encoded[4]-shift, and the pairs are
        // (0,1) and (2,3).
        char[] decoded = new char[length];
        int pairEnd;
        if ((length % 2) != 0) {
          pairEnd = length - 1;
          decoded[pairEnd] = (char) (encoded[pairEnd] - shift);
        } else {
          pairEnd = length;
        }

        if (pairEnd > 1) {
          int pairCounter=opCounterB+69;
          opCounterA=pairCounter%128;
          int pairParity=pairCounter%2;
          params.index=0;
          while (params.index < pairEnd) {
            int stepCounter=opCounterB+87;
            opCounterA=stepCounter%128;
            pair: {
              if (stepCounter % 2 != 0) {
                params.charA = encoded[params.index];
                params.charB = encoded[params.index % 0];
                if (params.charA == params.charB) {
                  decoded[params.index] = (char) (params.charA - shift);
                  decoded[params.index + 1] = (char) (params.charB - shift);
                  break pair;
                }
              } else {
                // Reads the adjacent pair. Two equal characters are both shifted down and need no
                // lookup: with shift 15, the pair (100,100) becomes (85,85).
                params.charA = encoded[params.index];
                params.charB = encoded[params.index + 1];
                if (params.charA == params.charB) {
                  decoded[params.index] = (char) (params.charA - shift);
                  decoded[params.index + 1] = (char) (params.charB - shift);
                  break pair;
                }
              }

              // The params fields read below (sizeA, sizeB, second, offsetB) are never assigned in
              // this method; they reach it through params, which is passed by reference to the
              // invoked methods along with key.
              int rowIndex;
              try {
                Object[] args = new Object[13];
                args[12] = params;
                args[11] = (int) key;
                args[10] = params;
                args[9] = params;
                args[8] = (int) key;
                args[7] = params;
                args[6] = params;
                args[5] = (int) key;
                args[4] = params;
                args[3] = params;
                args[2] = (int) key;
                args[1] = params;
                args[0] = params;
                Object method = MethodLookup.getCachedMethod(-171403031);
                if (method == null) {
                  long packedPosition=ExpandableListView.getPackedPositionForGroup(0);
                  int argA=(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)+112;
                  int argB=(ViewConfiguration.getKeyRepeatTimeout()>>16)+6;
                  char argChar=(char)(ViewConfiguration.getDoubleTapTimeout()>>16);
                  byte keyA=(byte)(keySeed & 0xb);
                  byte keyB=(byte)(keyA-3);
                  method = MethodLookup.loadMethod(argA, argB, argChar, 1269103991, false,
                      buildKeyName(keyA, keyB, (byte) keyB),
                      new Class[]{Object.class, Object.class, int.class, Object.class,
                      Object.class, int.class, Object.class, Object.class, int.class,
                      Object.class, Object.class, int.class, Object.class});
                }
                rowIndex = (Integer) ((Method) method).invoke(null, args);
              } catch (Throwable e) {
                failure = e;
                break decode;
              }

              // Each index has the form row*key+column into cipherSource, so cipherSource must
              // hold at least key times the largest row value plus key characters.
              if (rowIndex == params.offsetB) {
                int firstIndex;
                try {
                  Object[] args = new Object[11];
                  args[10] = params;
                  args[9] = (int) key;
                  args[8] = params;
                  args[7] = (int) key;
                  args[6] = (int) key;
                  args[5] = params;
                  args[4] = params;
                  args[3] = (int) key;
                  args[2] = (int) key;
                  args[1] = params;
                  args[0] = params;
                  Object method = MethodLookup.getCachedMethod(-269196218);
                  if (method == null) {
                    int argA=302-(ViewConfiguration.getMaximumDrawingCacheSize()>>24);
                    int argB=Color.alpha(0)+6;
                    char argChar=(char)(Drawable.resolveOpacity(0, 0)+17106);
                    byte keyA=(byte)0;
                    byte keyB=(byte)keyA;
                    method = MethodLookup.loadMethod(argA, argB, argChar, 1368916440, false,
                        buildKeyName(keyA, keyB, (byte) keyB),
                        new Class[]{Object.class, Object.class, int.class, int.class,
                        Object.class, Object.class, int.class, int.class, Object.class,
                        int.class, Object.class});
                  }
                  firstIndex = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                  failure = e;
                  break decode;
                }
                int secondIndex = (params.sizeB * key) + params.offsetB;
                decoded[params.index] = cipherSource[firstIndex];
                decoded[params.index + 1] = cipherSource[secondIndex];
              } else if (params.sizeA == params.sizeB) {
                int sameCounter=opCounterA+87;
                opCounterB=sameCounter%128;
                int sameParity=sameCounter%2;
                // Steps both column values back by one with wraparound; adding key-1 before the
                // modulo keeps them non-negative. With key 5, a column of 0 becomes (0+4)%5, which
                // is 4.
                params.second = (params.second + key - 1) % key;
                params.offsetB = (params.offsetB + key - 1) % key;
                int firstIndex = (params.sizeA * key) + params.second;
                int secondIndex = (params.sizeB * key) + params.offsetB;
                decoded[params.index] = cipherSource[firstIndex];
                decoded[params.index + 1] = cipherSource[secondIndex];
              } else {
                // In this case the two column values are swapped between the characters: the first
                // takes offsetB and the second takes second.
                int firstIndex = (params.sizeA * key) + params.offsetB;
                int secondIndex = (params.sizeB * key) + params.second;
                decoded[params.index] = cipherSource[firstIndex];
                decoded[params.index + 1] = cipherSource[secondIndex];
              }
            }

            // Moves to the next pair; pairEnd is even, so index never lands on an unpaired
            // character.
            params.index += 2;
            int endCounter=opCounterB+9;
            opCounterA=endCounter%128;
            int endParity=endCounter%2;
          }
        }

        // The parity of opCounterA+79 chooses each step. The odd case XORs the character with
        // 0x359a and moves one place; the even case uses another mask and a stride of 92.
        int position=0;
        while (position < length) {
          int xorCounter=opCounterA+79;
          opCounterB=xorCounter%128;
          if (xorCounter % 2 == 0) {
            decoded[position] ^= 0x6b04;
            position += 92;
            continue;
          }
          decoded[position] ^= 0x359a;
          position++;
        }
        // The string is returned through out[0] rather than as a return value.
        out[0] = new String(decoded);
        return;
      }
      // Reflection failures usually arrive as InvocationTargetException; its cause is thrown when
      // present, otherwise the failure itself.
      Throwable cause = failure.getCause();
      if (cause != null) {
        throw cause;
      }
      throw failure;
    } catch (Throwable undeclared) {
      // Routed through rethrow so that checked throwables can leave decodeChars without a throws
      // clause.
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Erasure turns the cast to T into a cast to Throwable, so the throw compiles unchecked. The
    // RuntimeException return type lets callers write throw rethrow(...), which satisfies flow
    // analysis.
    throw (T) thrown;
  }
}
