package com.quaderio.services.models;

import K3.m_2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PlaceList {
   @Expose
   @SerializedName("items")
   @m_2
   private List<PlaceList.Place2> items;

   @m_2
   public final List<PlaceList.Place2> getItems() {
      return this.items;
   }

   public final void setItems(@m_2 List<PlaceList.Place2> items) {
      this.items = items;
   }

   /**
    * Holds a single "label" string. Place2 uses this type for its "address" object.
    */
   public static final class Category {
      @Expose
      @SerializedName("label")
      @m_2
      private String label;

      @m_2
      public final String getLabel() {
         return this.label;
      }

      public final void setLabel(@m_2 String label) {
         this.label = label;
      }
   }

   /**
    * Boxed Doubles, so a missing "lat" or "lng" stays null instead of 0.0. Check them before
    * unboxing.
    */
   public static final class Coordinates {
      @Expose
      @SerializedName("lat")
      @m_2
      private Double lat;
      @Expose
      @SerializedName("lng")
      @m_2
      private Double lng;

      @m_2
      public final Double getLat() {
         return this.lat;
      }

      @m_2
      public final Double getLng() {
         return this.lng;
      }

      public final void setLat(@m_2 Double lat) {
         this.lat = lat;
      }

      public final void setLng(@m_2 Double lng) {
         this.lng = lng;
      }
   }

   /**
    * One entry of "items". Any nested object is null when its key is missing from the JSON.
    */
   public static final class Place2 {
      @Expose
      @SerializedName("title")
      @m_2
      private String title;
      @Expose
      @SerializedName("address")
      @m_2
      private PlaceList.Category address;
      @Expose
      @SerializedName("position")
      @m_2
      private PlaceList.Coordinates position;

      @m_2
      public final PlaceList.Category getAddress() {
         return this.address;
      }

      @m_2
      public final PlaceList.Coordinates getPosition() {
         return this.position;
      }

      @m_2
      public final String getTitle() {
         return this.title;
      }

      public final void setAddress(@m_2 PlaceList.Category address) {
         this.address = address;
      }

      public final void setPosition(@m_2 PlaceList.Coordinates position) {
         this.position = position;
      }

      public final void setTitle(@m_2 String title) {
         this.title = title;
      }
   }
}
