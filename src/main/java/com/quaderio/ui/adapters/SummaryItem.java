/*
 * Immutable value holding two string resource ids, a label and an info text, plus a plain integer
 * value. It provides value-based equality, hashing and copying.
 */
package com.quaderio.ui.adapters;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.annotation.StringRes;

public final class SummaryItem {
   private final int info;
   private final int label;
   private final int value;

   public SummaryItem(@StringRes int label, @StringRes int info, int value) {
      this.label = label;
      this.info = info;
      this.value = value;
   }

   /**
    * Default-argument bridge for copy: bit 1 keeps the current label, bit 2 the info and bit 4 the
    * value. For example, mask 5 with info 7 returns a copy whose only change is info 7; the
    * handler is not used.
    */
   public static SummaryItem copy(SummaryItem item, int label, int info, int value, int mask, Object handler) {
      return item.copy((mask & 1) != 0 ? item.label : label, (mask & 2) != 0 ? item.info : info, (mask & 4) != 0 ? item.value : value);
   }

   public final int getLabel() {
      return this.label;
   }

   public final int getInfo() {
      return this.info;
   }

   public final int getValue() {
      return this.value;
   }

   @NotNull
   public final SummaryItem copy(@StringRes int label, @StringRes int info, int value) {
      return new SummaryItem(label, info, value);
   }

   /**
    * Returns the same field as getInfo; readLabel and readValue likewise mirror their getters.
    */
   public final int readInfo() {
      return this.info;
   }

   public final int readLabel() {
      return this.label;
   }

   public final int readValue() {
      return this.value;
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // Two items are equal only when label, info and value all match; any other type, including
      // null, is unequal.
      if (this != other) {
         if (other instanceof SummaryItem) {
            SummaryItem item = (SummaryItem)other;
            if (this.label != item.label || this.info != item.info || this.value != item.value) {
               return false;
            }

            return true;
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Combines label, info and value in that order with multiplier 31, so items that are equal
      // under equals share a hash.
      return (Integer.hashCode(this.label) * 31 + Integer.hashCode(this.info)) * 31 + Integer.hashCode(this.value);
   }

   @Override
   @NotNull
   public String toString() {
      return "SummaryItem(label=" + this.label + ", info=" + this.info + ", value=" + this.value + ")";
   }
}
