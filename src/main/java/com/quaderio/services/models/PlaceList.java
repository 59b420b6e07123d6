/*
 * Holds a Gson-mapped list of places, each with a title, an address and a position. Every field is
 * nullable, and the JSON keys come from @SerializedName, so renaming a Java field does not change
 * the wire format.
 */
package com.quaderio.services.models;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PlaceList {
   /**
    * Maps the JSON key "items"; it stays null when the key is absent, so callers must check it
    * before iterating.
    */
   @Expose
   @SerializedName("items")
   @Nullable
   private List<PlaceList.Place2> items;

   @Nullable
   public final List<PlaceList.Place2> getItems() {
      return this.items;
   }

   public final void setItems(@Nullable List<PlaceList.Place2> items) {
      this.items = items;
   }

   /**
    * Only the "label" key is read for this type; Place2 stores it under its "address" key.
    */
   public static final class Category {
      @Expose
      @SerializedName("label")
      @Nullable
      private String label;

      @Nullable
      public final String getLabel() {
         return this.label;
      }

      public final void setLabel(@Nullable String label) {
         this.label = label;
      }
   }

   /**
    * Latitude and longitude are boxed Doubles, so a missing key stays null rather than becoming
    * 0.0.
    */
   public static final class Coordinates {
      @Expose
      @SerializedName("lat")
      @Nullable
      private Double lat;
      @Expose
      @SerializedName("lng")
      @Nullable
      private Double lng;

      @Nullable
      public final Double getLat() {
         return this.lat;
      }

      @Nullable
      public final Double getLng() {
         return this.lng;
      }

      public final void setLat(@Nullable Double lat) {
         this.lat = lat;
      }

      public final void setLng(@Nullable Double lng) {
         this.lng = lng;
      }
   }

   public static final class Place2 {
      @Expose
      @SerializedName("title")
      @Nullable
      private String title;
      /**
       * The JSON "address" object is parsed as a Category, so only its "label" text is kept.
       */
      @Expose
      @SerializedName("address")
      @Nullable
      private PlaceList.Category address;
      /**
       * The position may be null, and so may either coordinate inside it, so both levels need a
       * check.
       */
      @Expose
      @SerializedName("position")
      @Nullable
      private PlaceList.Coordinates position;

      @Nullable
      public final PlaceList.Category getAddress() {
         return this.address;
      }

      @Nullable
      public final PlaceList.Coordinates getPosition() {
         return this.position;
      }

      @Nullable
      public final String getTitle() {
         return this.title;
      }

      public final void setAddress(@Nullable PlaceList.Category address) {
         this.address = address;
      }

      public final void setPosition(@Nullable PlaceList.Coordinates position) {
         this.position = position;
      }

      public final void setTitle(@Nullable String title) {
         this.title = title;
      }
   }
}
