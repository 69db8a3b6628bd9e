package com.ralnenor.module_main;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Internal ids of the module's data binding layouts and the table that maps layout resources to them.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The ids here start at 208, so the values below 208 belong to layouts listed elsewhere in this
   * mapper. Each constant must stay unique and contiguous with its neighbours, since the lookup
   * table stores these ints as the values a layout resource resolves to.
   */
  private static final int LAYOUT_HOMEITEMSHORTVIDEO = 208;

  private static final int LAYOUT_ITEMADCARDPIC1 = 209;

  private static final int LAYOUT_ITEMADCARDPIC3 = 210;

  private static final int LAYOUT_ITEMADCARDPICBIG = 211;

  private static final int LAYOUT_ITEMADPIC1 = 212;

  private static final int LAYOUT_ITEMADPIC3 = 213;

  private static final int LAYOUT_ITEMADPICBIG = 214;

  private static final int LAYOUT_ITEMADDBANKCARD = 215;

  private static final int LAYOUT_ITEMAREA = 216;

  private static final int LAYOUT_ITEMARTICLECOVER = 217;

  private static final int LAYOUT_ITEMBANKCARD = 218;

  private static final int LAYOUT_ITEMCARDHOT = 219;

  private static final int LAYOUT_ITEMCARDLEADER = 220;

  private static final int LAYOUT_ITEMCARDNEWS = 221;

  private static final int LAYOUT_ITEMCARDONESTEPSERVICE = 222;

  private static final int LAYOUT_ITEMCARDPIC0 = 223;

  private static final int LAYOUT_ITEMCARDPIC1 = 224;

  private static final int LAYOUT_ITEMCARDPIC3 = 225;

  private static final int LAYOUT_ITEMCARDPICBANNER = 226;

  private static final int LAYOUT_ITEMCARDPICBIG = 227;

  private static final int LAYOUT_ITEMCARDZHENGSERVICE = 228;

  private static final int LAYOUT_ITEMCHIPTOPIC = 229;

  private static final int LAYOUT_ITEMCOMMUNITSEARCHHISTORY = 230;

  private static final int LAYOUT_ITEMCOMMUNITYBANNER = 231;

  private static final int LAYOUT_ITEMCOMMUNITYHOMEPOST = 232;

  private static final int LAYOUT_ITEMCOMMUNITYHOMEPOSTUNPASS = 233;

  private static final int LAYOUT_ITEMCOMMUNITYHOMEPOSTVIDEO = 234;

  private static final int LAYOUT_ITEMCOVIDLIST = 235;

  private static final int LAYOUT_ITEMDIALOGGRIDCREATORVIEW = 236;

  private static final int LAYOUT_ITEMDRAFT = 237;

  private static final int LAYOUT_ITEMDRAFTBIGPIC = 238;

  private static final int LAYOUT_ITEMDRAFTNOPIC = 239;

  private static final int LAYOUT_ITEMDRAFTRIGHTPIC = 240;

  private static final int LAYOUT_ITEMDRAFTTHREEPIC = 241;

  private static final int LAYOUT_ITEMEMPTYLAYOUT = 242;

  private static final int LAYOUT_ITEMFEEDTOP = 243;

  private static final int LAYOUT_ITEMFRAGMENTIMAGELIVEVIDEO = 244;

  private static final int LAYOUT_ITEMFRAGMENTIMAGETEXTLIVEVIDEO = 245;

  private static final int LAYOUT_ITEMFRAGMENTLIVEVIDEO = 246;

  private static final int LAYOUT_ITEMFRAGMENTTEXTLIVEVIDEO = 247;

  private static final int LAYOUT_ITEMGRIDIMAGE = 248;

  private static final int LAYOUT_ITEMHOMEFOLLOWNEWS = 249;

  private static final int LAYOUT_ITEMHOMELIVINGDETAIL = 250;

  private static final int LAYOUT_ITEMHOMETOPNUMBERDETAIL = 251;

  private static final int LAYOUT_ITEMHOMETOPICDETAIL = 252;

  private static final int LAYOUT_ITEMHOMEVIDEODETAIL = 253;

  private static final int LAYOUT_ITEMHOTLIST = 254;

  private static final int LAYOUT_ITEMHOTLISTTITLE = 255;

  private static final int LAYOUT_ITEMHOTTOPIC = 256;

  private static final int LAYOUT_ITEMHOTTOPICFOLLOW = 257;

  private static final int LAYOUT_ITEMHOTTOPICPHOTO = 258;

  private static final int LAYOUT_ITEMHOTTOPICPHOTOEDIT = 259;

  private static final int LAYOUT_ITEMHOTTOPICSEARCH = 260;

  private static final int LAYOUT_ITEMHOTTOPICVIDEO = 261;

  /**
   * The doubled ITEMITEM prefix is kept exactly as written, because the constant name follows the
   * layout resource name it stands for.
   */
  private static final int LAYOUT_ITEMITEMIMAGELIVEVIDEO = 262;

  private static final int LAYOUT_ITEMITEMNEWSPICMULT = 263;

  private static final int LAYOUT_ITEMLEADERDATALIST = 264;

  private static final int LAYOUT_ITEMLEADERDETAILIMAG = 265;

  private static final int LAYOUT_ITEMLEADERDETAILREPLY = 266;

  private static final int LAYOUT_ITEMLEADERLEVEL = 267;

  private static final int LAYOUT_ITEMLEADERMESSAGE = 268;

  private static final int LAYOUT_ITEMLINKAGEFIRST = 269;

  private static final int LAYOUT_ITEMLINKAGEONLYONE = 270;

  private static final int LAYOUT_ITEMLINKAGESECOND = 271;

  private static final int LAYOUT_ITEMLIVEBANNER = 272;

  private static final int LAYOUT_ITEMLIVECHATCOMMENT = 273;

  private static final int LAYOUT_ITEMLIVECHATNOTICE = 274;

  private static final int LAYOUT_ITEMLIVESUBS = 275;

  private static final int LAYOUT_ITEMLIVEVIDEO = 276;

  private static final int LAYOUT_ITEMMAINTOPTEXT = 277;

  private static final int LAYOUT_ITEMMCNCHECKING = 278;

  private static final int LAYOUT_ITEMMCNPEAPLE = 279;

  private static final int LAYOUT_ITEMMEDIALINK = 280;

  private static final int LAYOUT_ITEMMESSAGEMCN = 281;

  private static final int LAYOUT_ITEMMYAPPRECIATIVELIST = 282;

  private static final int LAYOUT_ITEMNEWSPIC0 = 283;

  private static final int LAYOUT_ITEMNEWSPIC1 = 284;

  /**
   * PIC0, PIC1, PIC3 and PICBIG keep the same relative order here as in the CARD and TOPIC groups.
   * Each group still has its own separate ids, so a layout shared by two groups gets two entries.
   */
  private static final int LAYOUT_ITEMNEWSPIC3 = 285;

  private static final int LAYOUT_ITEMNEWSPICBANNER = 286;

  private static final int LAYOUT_ITEMNEWSPICBIG = 287;

  private static final int LAYOUT_ITEMNEWSPICMULTIPLE = 288;

  private static final int LAYOUT_ITEMNEWSPICVIDEO = 289;

  private static final int LAYOUT_ITEMNEWSSERVICEMORE = 290;

  private static final int LAYOUT_ITEMONESTEPSERVICE = 291;

  private static final int LAYOUT_ITEMONESTEPSERVICESUBITEM = 292;

  private static final int LAYOUT_ITEMONESTEPSERVICESUBITEMLISTITEM = 293;

  private static final int LAYOUT_ITEMORDERLIST = 294;

  private static final int LAYOUT_ITEMRCVPHOTOIMG = 295;

  private static final int LAYOUT_ITEMRCVRECTANGLEIMG = 296;

  private static final int LAYOUT_ITEMRCVVOTETEXTIMAGE = 297;

  private static final int LAYOUT_ITEMRECENTAREA = 298;

  private static final int LAYOUT_ITEMREGIONSELECT = 299;

  private static final int LAYOUT_ITEMRESULTVIDEO = 300;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 301;

  private static final int LAYOUT_ITEMSEARCHHOT = 302;

  private static final int LAYOUT_ITEMSHAPEABLEIMAGER4 = 303;

  private static final int LAYOUT_ITEMSTAGGERED = 304;

  private static final int LAYOUT_ITEMSTAGGEREDDRAFT = 305;

  private static final int LAYOUT_ITEMSTAGGEREDPUBLISH = 306;

  private static final int LAYOUT_ITEMSUBS = 307;

  private static final int LAYOUT_ITEMTHREEPIC = 308;

  private static final int LAYOUT_ITEMTHUMBITEM = 309;

  private static final int LAYOUT_ITEMTOPIC = 310;

  private static final int LAYOUT_ITEMTOPICDETAIL = 311;

  private static final int LAYOUT_ITEMZHENGSERVICE = 312;

  private static final int LAYOUT_ITEMZHENGSERVICEIMAGE = 313;

  private static final int LAYOUT_ITEMZHENGSERVICEITEM = 314;

  /**
   * From here the names switch from item rows to whole layouts, popups and views, but the
   * numbering carries on without a gap from 314. Inserting a constant in the middle shifts every
   * later id by one, so any table entry or switch that uses the literal numbers has to move with
   * it.
   */
  private static final int LAYOUT_LAYOUTAUTHACTIVITY = 315;

  private static final int LAYOUT_LAYOUTBREADSELECT = 316;

  private static final int LAYOUT_LAYOUTCOMMUNITYAUTHOR = 317;

  private static final int LAYOUT_LAYOUTCOMMUNITYHOMETOP = 318;

  private static final int LAYOUT_LAYOUTDETAILBOTTOMNOCOMMENT = 319;

  private static final int LAYOUT_LAYOUTPOPUPLEADER = 320;

  private static final int LAYOUT_LAYOUTPOSTAUTHOR = 321;

  private static final int LAYOUT_LAYOUTWEATHERHEADER = 322;

  private static final int LAYOUT_NEWAPPPOPPICTURE = 323;

  private static final int LAYOUT_POPUPCOMMONGRAYBG = 324;

  private static final int LAYOUT_POPUPLEADERDATATIME = 325;

  private static final int LAYOUT_PUBLISHDIALOGHOTTOPICITEMRVIEW = 326;

  private static final int LAYOUT_TOPICITEMCOMMENTOP = 327;

  private static final int LAYOUT_TOPICITEMNEWSPIC0 = 328;

  private static final int LAYOUT_TOPICITEMNEWSPIC1 = 329;

  private static final int LAYOUT_TOPICITEMNEWSPIC3 = 330;

  private static final int LAYOUT_TOPICITEMNEWSVIDEO = 331;

  /**
   * The last block runs 332 to 342 without a break, and 342 is the highest id, matching the
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_VIEWADMAINFLOATING = 332;

  private static final int LAYOUT_VIEWADMANUSCRIPTBOTTOM = 333;

  private static final int LAYOUT_VIEWFOLLOWNUM = 334;

  private static final int LAYOUT_VIEWFOLLOWNUMHORIZONTAL = 335;

  private static final int LAYOUT_VIEWFOLLOWNUMMEIN = 336;

  private static final int LAYOUT_VIEWLEADERBOARDSELECTINFO = 337;

  private static final int LAYOUT_VIEWNEWSRESOURCEPUBLISH = 338;

  private static final int LAYOUT_VIEWPUBLISHOPTIONSWITCH = 339;

  private static final int LAYOUT_VIEWRECOMMENDBOTTOM = 340;

  private static final int LAYOUT_VIEWREWARDBOTTOM = 341;

  private static final int LAYOUT_VIEWUSERINFOITEM = 342;

  /**
   * Sized for 342 entries because the ids run consecutively up to LAYOUT_VIEWUSERINFOITEM = 342,
   * so every internal id fits without the array growing. Adding a layout past 342 means raising
   * this capacity along with the new constant, or the array resizes itself on insert.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(342);

}
