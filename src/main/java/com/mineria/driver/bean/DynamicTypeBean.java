/*
 * Holds a result made of an int code, a message, a success flag and a list of DataBean entries.
 * Each entry can own a tree of BusinessStatusInfoChildListBean nodes. The node type refers to its
 * own type through businessStatusInfoChildList, so the tree can nest to any depth, and each node
 * also carries a parentId string. None of the classes here implement Serializable. All values pass
 * through setters and getters unchanged.
 */
package com.mineria.driver.bean;

import java.util.List;

public class DynamicTypeBean {
   private int code;
   private List<DataBean> data;
   private String msg;
   private boolean success;

   public int getCode() {
      return code;
   }

   public List<DataBean> getData() {
      return data;
   }

   public String getMsg() {
      return msg;
   }

   public boolean isSuccess() {
      return success;
   }

   public void setCode(int code) {
      this.code = code;
   }

   public void setData(List<DataBean> data) {
      this.data = data;
   }

   public void setMsg(String msg) {
      this.msg = msg;
   }

   public void setSuccess(boolean success) {
      this.success = success;
   }

   public static class DataBean {
      private String category;
      private String content;
      private String id;
      /**
       * isFuelNumber, isMileage, isMoneySteam and isPhoto are ints rather than booleans. An unset
       * one reads as 0, and the class does not restrict them to any set of values.
       */
      private int isFuelNumber;
      private int isMileage;
      private int isMoneySteam;
      private int isPhoto;
      private String name;
      private String photoExplain;
      /**
       * Only stored; nothing in this class orders entries or nodes by sort, so sorting is left to
       * the code that reads the lists.
       */
      private int sort;
      private String typeId;
      private String updatatime;
      private String updateuser;

      /**
       * Holds the top level of the node tree. Its element type is the same node class used for
       * children, so one recursive walk handles every level. It is null until set.
       */
      private List<BusinessStatusInfoChildListBean> businessStatusInfoParentList;

      public String getCategory() {
         return category;
      }

      public String getContent() {
         return content;
      }

      public String getId() {
         return id;
      }

      public int getIsFuelNumber() {
         return isFuelNumber;
      }

      public int getIsMileage() {
         return isMileage;
      }

      public int getIsMoneySteam() {
         return isMoneySteam;
      }

      public int getIsPhoto() {
         return isPhoto;
      }

      public String getName() {
         return name;
      }

      public String getPhotoExplain() {
         return photoExplain;
      }

      public int getSort() {
         return sort;
      }

      public String getTypeId() {
         return typeId;
      }

      public String getUpdatatime() {
         return updatatime;
      }

      public String getUpdateuser() {
         return updateuser;
      }

      public List<BusinessStatusInfoChildListBean> getBusinessStatusInfoParentList() {
         return businessStatusInfoParentList;
      }

      public void setCategory(String category) {
         this.category = category;
      }

      public void setContent(String content) {
         this.content = content;
      }

      public void setId(String id) {
         this.id = id;
      }

      public void setIsFuelNumber(int isFuelNumber) {
         this.isFuelNumber = isFuelNumber;
      }

      public void setIsMileage(int isMileage) {
         this.isMileage = isMileage;
      }

      public void setIsMoneySteam(int isMoneySteam) {
         this.isMoneySteam = isMoneySteam;
      }

      public void setIsPhoto(int isPhoto) {
         this.isPhoto = isPhoto;
      }

      public void setName(String name) {
         this.name = name;
      }

      public void setPhotoExplain(String photoExplain) {
         this.photoExplain = photoExplain;
      }

      public void setSort(int sort) {
         this.sort = sort;
      }

      public void setTypeId(String typeId) {
         this.typeId = typeId;
      }

      public void setUpdatatime(String updatatime) {
         this.updatatime = updatatime;
      }

      public void setUpdateuser(String updateuser) {
         this.updateuser = updateuser;
      }

      public void setBusinessStatusInfoParentList(List<BusinessStatusInfoChildListBean> businessStatusInfoParentList) {
         this.businessStatusInfoParentList = businessStatusInfoParentList;
      }

      /**
       * A tree node whose child list can hold further nodes of this type. A recursive walk must
       * stop on a null or empty child list. Nothing here stops a node from being placed in its own
       * subtree, so a walk over lists built in code needs a visited check to avoid looping.
       */
      public static class BusinessStatusInfoChildListBean {
         /**
          * A plain string; nothing here checks that it equals the id of the node whose list
          * contains this one.
          */
         private String parentId;
         private String businessStatusId;
         private int sort;
         private String errorStatusName;
         private String errorReason;
         private String id;
         /**
          * Null unless set; a leaf may have either null or an empty list here, and readers should
          * treat both as no children.
          */
         private List<BusinessStatusInfoChildListBean> businessStatusInfoChildList;

         public String getParentId() {
            return parentId;
         }

         public String getBusinessStatusId() {
            return businessStatusId;
         }

         public int getSort() {
            return sort;
         }

         public String getErrorStatusName() {
            return errorStatusName;
         }

         public String getErrorReason() {
            return errorReason;
         }

         public String getId() {
            return id;
         }

         /**
          * Returns the live child list, so adding to it grafts nodes directly into this tree.
          */
         public List<BusinessStatusInfoChildListBean> getBusinessStatusInfoChildList() {
            return businessStatusInfoChildList;
         }

         public void setParentId(String parentId) {
            this.parentId = parentId;
         }

         public void setBusinessStatusId(String businessStatusId) {
            this.businessStatusId = businessStatusId;
         }

         public void setSort(int sort) {
            this.sort = sort;
         }

         public void setErrorStatusName(String errorStatusName) {
            this.errorStatusName = errorStatusName;
         }

         public void setErrorReason(String errorReason) {
            this.errorReason = errorReason;
         }

         public void setId(String id) {
            this.id = id;
         }

         public void setBusinessStatusInfoChildList(List<BusinessStatusInfoChildListBean> businessStatusInfoChildList) {
            this.businessStatusInfoChildList = businessStatusInfoChildList;
         }
      }
   }
}
