/*
 * Holds integer codes in three levels: two-digit group codes (10, 11, 12, 13, 14), five-digit
 * section codes that start with their group code, and four-digit item codes for entries under some
 * sections. A section code is the group code, then one digit, then a two-digit index, so TG_GGTF
 * is 11, then 2, then 00. Item codes come in blocks of a thousand or a hundred, and each block
 * belongs to one section through its name prefix. Every value in the file is distinct.
 */
package net.brasarex;

/**
 * Interface fields are implicitly public, static and final, and these are constant expressions.
 * Code that reads them gets the number copied in at compile time, so changing a value also needs
 * that code rebuilt.
 */
public interface StatisConstans {

  // 推广
  public static final int  TG  =  11;
  /**
   * TG sections run from 11200 to 11213 with no gaps, in declaration order; a new TG section would
   * follow TG_LPTP at 11213.
   */
  public static final int  TG_GGTF  =  11200;
  public static final int  TG_HRK  =  11201;
  /**
   * Despite their nested names, the TG_HRK_* codes are sibling five-digit section codes in the
   * same sequence, not four-digit item codes.
   */
  public static final int  TG_HRK_SS  =  11202;
  public static final int  TG_HRK_SCJ  =  11203;
  public static final int  TG_HRK_QPD  =  11204;
  public static final int  TG_ZDPYQ  =  11205;
  /**
   * Item codes for TG_ZDPYQ use the 1000 block. GFLJ is x000 and QB is x001 even though QB is
   * declared first; HPL is x002 and SX is x003. The 2000, 3000 and 4000 blocks repeat this suffix
   * pattern.
   */
  public static final int  TG_ZDPYQ_QB   =  1001;
  public static final int    TG_ZDPYQ_GFLJ =  1000;
  public static final int     TG_ZDPYQ_HPL =  1002;
  public static final int     TG_ZDPYQ_SX  =  1003;
  
  public static final int  TG_ZDWB  =  11206;
  /**
   * The 2000 block belongs to TG_ZDWB and uses the same suffixes as the 1000 block.
   */
  public static final int      TG_ZDWB_QB  =  2001;
  public static final int     TG_ZDWB_GFLJ =  2000;
  public static final int     TG_ZDWB_HPL =  2002;
  public static final int     TG_ZDWB_SX  =  2003;
  
  public static final int  TG_ZDQQKJ  =  11207;
  /**
   * The 3000 block belongs to TG_ZDQQKJ.
   */
  public static final int   TG_ZDQQKJ_QB  =  3001;
  public static final int   TG_ZDQQKJ_GFLJ =  3000;
  public static final int  TG_ZDQQKJ_HPL =  3002;
  public static final int   TG_ZDQQKJ_SX  =  3003;
  
  
  /**
   * Sections 08 to 11 of TG have no item codes declared.
   */
  public static final int  TG_AYDL  =  11208;
  public static final int  TG_JSF  =  11209;
  public static final int  TG_AJDRS  =  11210;
  public static final int  TG_SYD  =  11211;
  
  public static final int  TG_ZB  =  11212;
  /**
   * TG_ZB has index 12 but gets the 4000 block: item blocks are numbered by a running count
   * through the file, not by the section index.
   */
  public static final int   TG_ZB_QB = 4001;
  public static final int    TG_ZB_GFLJ =  4000;
  public static final int     TG_ZB_HPL =  4002;
  public static final int   TG_ZB_SX  =  4003;
  
  public static final int  TG_LPTP  =  11213;

  
  
  /**
   * Across the groups, the digit after the group code equals the group code minus nine: 10 gives
   * 101xx, 11 gives 112xx, 13 gives 134xx and 14 gives 145xx.
   */
  public static final int  JD  =  10;        
  /**
   * JD sections are 10100 to 10104, and none of them has item codes.
   */
  public static final int  JD_RW  =  10100;
  public static final int  JD_HOT_TEXT  =  10101;
  public static final int  JD_HOT_POST  =  10102;
  public static final int  JD_JSF  =  10103;
  public static final int  JD_YXS  =  10104;
  
  /**
   * ST has no section or item codes in this file.
   */
  public static final  int  ST  =  12;
  
  
  // 分享统计
  public static final int FX = 13 ;
  
  /**
   * FX sections are consecutive from 13400 to 13409.
   */
  public static final int  FX_DDCX  =  13400;
  public static final int  FX_DHLL  =  13401;
  public static final int  FX_DHLLCGFX  =  13402;
  public static final int  FX_DHSP  =  13403;
  public static final int  FX_DHSPCGFX  =  13404;
  public static final int  FX_TCHR  =  13405;
  public static final int  FX_ZSJM  =  13406;
  public static final int  FX_HRBD  =  13407;
  public static final int  FX_BZFK  =  13408;
  public static final int  FX_ZXKF  =  13409;
  
  /**
   * The 5000 block serves FX_DHLLCGFX with suffixes WB 0, PYQ 1 and QQKJ 2. The 6000 and 7000
   * blocks repeat exactly these suffixes.
   */
  public static final int FX_DHLLCGFX_WB = 5000 ;
  public static final int FX_DHLLCGFX_PYQ = 5001;
  public static final int FX_DHLLCGFX_QQKJ = 5002;
  
  /**
   * The 6000 block belongs to FX_DHSPCGFX.
   */
  public static final int FX_DHSPCGFX_WB = 6000 ;
  public static final int FX_DHSPCGFX_PYQ = 6001;
  public static final int FX_DHSPCGFX_QQKJ = 6002;
	  
  // 我的
  public static final int WD = 14  ;
  /**
   * WD sections fill 14500 to 14509 exactly once, but not in declaration order: WD_ZJGL (14505)
   * and WD_WDRWL (14506) are declared after WD_WDDD (14507).
   */
  public static final int WD_QD = 14500;
  
  public static final int WD_QDFX = 14501;  
  /**
   * The 7000 block belongs to WD_QDFX.
   */
  public static final int WD_QDFX_WB  =  7000;  
  public static final int WD_QDFX_PYQ  =  7001;  
  public static final int WD_QDFX_QQKJ  =  7002;  
  
  
  public static final int WD_YQHY = 14502;
  /**
   * The 8000 block belongs to WD_YQHY and runs from 8000 to 8004.
   */
  public static final int WD_YQHY_WX = 8000;
  public static final int WD_YQHY_QQ =  8001;
  public static final int WD_YQHY_TXL =  8002;
  public static final int WD_YQHY_GD =  8003;
  public static final int WD_YQHY_BCTP  =  8004;
  
  public static final int WD_WSZL  = 14503;
  /**
   * The 9000 block runs from 9000 to 9015. WD_WSZL_HYY (9013) is declared before WD_WSZL_XL
   * (9012).
   */
  public static final int WD_WSZL_TX  = 9000;
  public static final int WD_WSZL_NC  =  9001;
  public static final int WD_WSZL_CSRQ  =  9002;
  public static final int WD_WSZL_XB  =  9003;
  public static final int WD_WSZL_NNQJ  =  9004;
  public static final int WD_WSZL_HY  =  9005;
  public static final int WD_WSZL_ZW  =  9006;
  public static final int WD_WSZL_XQAH  =  9007;
  public static final int WD_WSZL_GWXG  =  9008;
  public static final int WD_WSZL_LCXG  =  9009;
  public static final int WD_WSZL_ZJQK  =  9010;
  public static final int WD_WSZL_CXQK  =  9011;
  public static final int WD_WSZL_HYY  =  9013;
  public static final int WD_WSZL_XL  =  9012;
  public static final int WD_WSZL_ZN  =  9014;
  public static final int WD_WSZL_RHKSSY  =  9015;
  
  public static final int WD_BDZY = 14504;
  /**
   * After 9000 the running blocks move to hundreds, starting at 1100. This keeps them clear of
   * 1000 to 1003, so 1100 to 1110 collides with nothing.
   */
  public static final int WD_BDZY_WXPYQ = 1100;
  public static final int WD_BDZY_WXRZ = 1101;
  public static final int WD_BDZY_WXGXRZ =  1102;
  public static final int WD_BDZY_WB =  1103;
  public static final int WD_BDZY_WB_RZ =  1104;
  public static final int WD_BDZY_QQKJ  =  1105;
  public static final int WD_BDZY_QQKJ_RZ  =  1106;
  public static final int WD_BDZY_ZB  =  1107;
  public static final int WD_BDZY_ZB_RZ  =  1108;
  public static final int WD_BDZY_ZMXY  =  1109;
  public static final int WD_BDZY_ZMXY_SQ  =  1110;
 
  public static final int WD_WDRWL = 14506;
  /**
   * The 1300 block (1300 to 1308) belongs to section WD_WDRWL, although its items are named with
   * the WD_WDRW prefix.
   */
  public static final int WD_WDRW_DCLL = 1300;
  public static final int WD_WDRW_QB = 1301;
  public static final int WD_WDRW_ZDRW = 1302;
  public static final int WD_WDRW_SHZ =  1303;
  public static final int WD_WDRW_GD =  1304;
  public static final int WD_WDRW_YLQ =  1305;
  public static final int WD_WDRW_WTG  =  1306;
  public static final int WD_WDRW_YWC  =  1307;
  public static final int WD_WDRW_WWC  =  1308;
  
  public static final int WD_WDDD = 14507;
  /**
   * The 1400 block belongs to WD_WDDD and runs without gaps from 1400 to 1414.
   */
  public static final int WD_WDDD_DDZT = 1400;
  public static final int WD_WDDD_QB = 1401;
  public static final int WD_WDDD_WTG = 1402;
  public static final int WD_WDDD_SHZ =  1403;
  public static final int WD_WDDD_JXZ =  1404;
  public static final int WD_WDDD_CXBJ =  1405;
  public static final int WD_WDDD_YJS =  1406;
  public static final int WD_WDDD_WZF  =  1407;
  public static final int WD_WDDD_DDSJ  =  1408;
  public static final int WD_WDDD_XSSY  =  1409;
  public static final int WD_WDDD_ZJ1Y  =  1410;
  public static final int WD_WDDD_ZJ3Y  =  1411;
  public static final int WD_WDDD_ZJBN  =  1412;
  public static final int WD_WDDD_ZJYN  =  1413;
  public static final int WD_WDDD_ZJLN  =  1414;
  
  
  public static final int WD_ZJGL  =  14505;
  /**
   * Every item under WD_ZJGL shares the WD_ZJGL_CZ prefix. The block runs from 1200 to 1242
   * without gaps, so it holds 43 values, and the next free one is 1243.
   */
  public static final int WD_ZJGL_CZ  =  1200;
  public static final int WD_ZJGL_CZ_500  =  1201;
  public static final int WD_ZJGL_CZ_1000  =  1202;
  public static final int WD_ZJGL_CZ_2000  =  1203;
  public static final int WD_ZJGL_CZ_5000  =  1204;
  public static final int WD_ZJGL_CZ_SRKJR  =  1205;
  public static final int WD_ZJGL_CZ_LJCZ   =  1206;
  public static final int WD_ZJGL_CZ_FPGL   =  1207;
  public static final int WD_ZJGL_CZ_SYTX   =  1208;
  public static final int WD_ZJGL_CZ_GRZFBTX   =  1209;
  public static final int WD_ZJGL_CZ_GRYHKTX   =  1210;
  public static final int WD_ZJGL_CZ_FPDGZZ   =  1211;
  public static final int WD_ZJGL_CZ_ZFBBC    =  1212;
  public static final int WD_ZJGL_CZ_YHKBC    =  1213;
  public static final int WD_ZJGL_CZ_ZFBTJSQ  =  1214;
  public static final int WD_ZJGL_CZ_YHKTJSQ  =  1215;
  public static final int WD_ZJGL_CZ_FPDGZZBC  =  1216;
  public static final int WD_ZJGL_CZ_FPDGZZTJSQ  =  1217;
  public static final int WD_ZJGL_CZ_XSTX  =  1218;
  public static final int WD_ZJGL_CZ_SJLJBD  =  1219;
  public static final int WD_ZJGL_CZ_SQTK  =  1220;
  public static final int WD_ZJGL_CZ_YQTSS   =  1221;
  public static final int WD_ZJGL_CZ_YQTSF   =  1222;
  public static final int WD_ZJGL_CZ_QRZZ   =  1223;
  public static final int WD_ZJGL_CZ_ZHMX   =  1224;
  public static final int WD_ZJGL_CZ_ZHLX   =  1225;
  public static final int WD_ZJGL_CZ_SYZH =  1226;
  public static final int WD_ZJGL_CZ_XFZH =  1227;
  public static final int WD_ZJGL_CZ_XSSRZH =  1228;
  public static final int WD_ZJGL_CZ_FL =  1229;
  public static final int WD_ZJGL_CZ_QB =  1230;
  public static final int WD_ZJGL_CZ_DH =  1231;
  public static final int WD_ZJGL_CZ_TX =  1232;
  public static final int WD_ZJGL_CZ_JDRW =  1233;
  public static final int WD_ZJGL_CZ_XTRW =  1234;
  public static final int WD_ZJGL_CZ_FPSQ =  1235;
  public static final int WD_ZJGL_CZ_SQKP =  1236;
  public static final int WD_ZJGL_CZ_SQZZSZZ =  1237;
  public static final int WD_ZJGL_CZ_WSZL =  1238;
  public static final int WD_ZJGL_CZ_DZRW =  1239;
  public static final int WD_ZJGL_CZ_YQHY =  1240;
  public static final int WD_ZJGL_CZ_MRQD =  1241;
  public static final int WD_ZJGL_CZ_QDRL =  1242;
  
  
  public static final int WD_XXZX= 14508; 
  /**
   * The 1500 block belongs to WD_XXZX.
   */
  public static final int WD_XXZX_WDXX= 1500; 
  public static final int WD_XXZX_XTGG= 1501; 
  
  
  public static final int WD_XXSZ= 14509; 
  /**
   * WD_XXSZ_TZSZ takes 1601 while the later-declared WD_XXSZ_BDSJ takes 1600.
   */
  public static final int WD_XXSZ_TZSZ= 1601; 
  public static final int WD_XXSZ_BDSJ= 1600; 
  public static final int WD_XXSZ_BZYFK= 1602; 
  public static final int WD_XXSZ_QLHC= 1603; 
  public static final int WD_XXSZ_JCGX= 1604; 
  public static final int WD_XXSZ_GYWM= 1605; 
  /**
   * 1606 is the highest code in the 1600 block.
   */
  public static final int WD_XXSZ_TCDL= 1606;
}
