/*
 * Packs Iso8583Message objects into byte arrays and unpacks byte arrays back into messages, using
 * message and field attributes loaded from an XML template in the app's assets. A single shared
 * instance is created lazily. The context, template path and parsed attributes are static, so
 * loading a different template replaces them for every caller. pack writes the optional header,
 * the message-code field at index 0, a binary bitmap and then each field the bitmap marks, in
 * index order. unpack reads those parts back in the same order, taking the header length from the
 * base configuration.
 */
package com.dorsaza.upos.sdk.packet.iso8583;

import android.content.Context;
import android.util.Log;

import com.dorsaza.upos.sdk.SdkModule;
import com.dorsaza.upos.sdk.core.base.exception.CoreException;
import com.dorsaza.upos.sdk.packet.Packer;
import com.dorsaza.upos.sdk.packet.iso8583.exception.Iso8583Exception;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583Field;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583FieldAttr;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583Message;
import com.dorsaza.upos.sdk.packet.iso8583.model.Iso8583MessageAttr;
import com.dorsaza.upos.sdk.packet.iso8583.parser.BaseCfgParser;
import com.dorsaza.upos.sdk.packet.iso8583.parser.FieldAttrParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

/**
 * Iso8583Packer类负责Iso8583报文的打包和解包
 */
public class Iso8583Packer implements SdkModule, Packer {

    private final static String TAG = Iso8583Packer.class.getSimpleName();
    private static Iso8583Packer instance = null;
    private static Context context;
    /**
     * Path inside assets. getInstance with a different path overwrites it, and later one-argument
     * getInstance calls keep using the new path.
     */
    private static String templatePath="Iso8583/8583Tpl.xml";
    /**
     * 从模板读取的报文属性，包括基础配置和全部消息域属性
     */
    private static Iso8583MessageAttr messageAttr = new Iso8583MessageAttr();

    /**
     * 构造方法
     *
     * @param mContext  上下文Context
     * @throws Iso8583Exception 当配置报文都无法找到时抛出该异常
     */
    private Iso8583Packer(Context mContext) throws Iso8583Exception {
        context=mContext;
        // A missing asset or bad XML throws Iso8583Exception here, so the instance stays null and
        // the previous static messageAttr is kept.
        messageAttr = loadMessageAttr(context,templatePath);
    }

    /**
     * 使用单例模式，当需要启动时再加载8583
     *
     * @param mContext 上下文Context
     * @return 返回一个唯一的8583实例
     * @throws Iso8583Exception 当配置8583文档无法读取时，抛出Iso8583Exception异常
     */
    public synchronized static Iso8583Packer getInstance(Context mContext) throws Iso8583Exception {
        // The context from the first call is kept; contexts passed on later calls are ignored
        // while an instance exists.
        if (instance==null)
            instance=new Iso8583Packer(mContext);
        return instance;
    }
    
    public synchronized static Iso8583Packer getInstance(Context mContext,String path) throws Iso8583Exception {
        // A non-null path that differs from the current one drops the instance so the template is
        // reloaded. A null or equal path returns the existing instance.
        if(path!=null&&!path.equals(templatePath)){
            instance=null;
            templatePath=path;
        }

        if (instance==null){
            instance=new Iso8583Packer(mContext);
        }
        return instance;
    }

    public Iso8583MessageAttr getIso8583MsgAttr() {
        return messageAttr;
    }

    /**
     * 8583报文打包操作，根据Iso8583Message信息
     * 对报文进行打包，这里不负责IP的连接
     *
     * @param message    8583.Iso8583Message对象，包含全部打包参数
     * @return 返回一个字节数组，待发送的IO报文
     * @throws Iso8583Exception 对于非法的参数会抛出Iso8583Exception异常
     */
    public byte[] pack(Iso8583Message message) throws Iso8583Exception {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] bitCode = null;
        try {
            HashMap fields = message.getIsoFields();
            // 如果该报文存在报文头那么就要先写入报文头
            if (message.getPackHead() != null) {
                os.write(message.getPackHead());
            }
            // 首先完成消息码域的写入
            Iso8583Field field = (Iso8583Field) fields.get(0);
            if (field == null)
                throw new Iso8583Exception("0000#消息域属性未定义");
            os.write(field.getAttr().getPackFormat().pack(message.getMsgCode().getBytes(), field.getAttr()));
            // 获取最大消息域，判断是否需要128比特位图
            int max = (Integer) Collections.max(fields.keySet());
            BitSet bitSet;
            if (max > 64) {
                bitSet = new BitSet(128);
                bitSet.set(0, true);
            } else
                bitSet = new BitSet(64);
            // 从第二域开始，标记有数据的域
            for (int i = 2; i <= max; i++) {
                field = (Iso8583Field) fields.get(i);
                if (field != null && field.getData() != null) {
                    bitSet.set(i - 1, true);
                }
            }
            bitCode = packBitmap(bitSet);
            os.write(bitCode);
            byte[] buf;
            Log.d(TAG, "size:" + bitSet.size());
            // bitSet.size() is the capacity, 64 or 128 here. Starting at 1 skips the flag bit, and
            // a set bit i writes field i+1.
            for (int i = 1; i < bitSet.size(); i++) {
                if (bitSet.get(i) == true) {
                    field = (Iso8583Field) fields.get(i + 1);
                    if (field == null)
                        throw new Iso8583Exception("0000#" + String.valueOf(i) + "域属性未定义");
                    if (field.getData() != null)
                        buf = field.getAttr().getFieldFormat().pack(field);
                    else
                        throw new Iso8583Exception("0000#打包IO数据错");
                    os.write(buf);
                }
            }
        } catch (IOException ioe) {
            ioe.printStackTrace();
            throw new Iso8583Exception("0000#打包IO数据错");
        }

        return os.toByteArray();
    }

    /**
     * 8583报文解包操作，根据报文属性，和data数据
     * 对报文进行解包
     *
     * @param array    从IO读取的字节数据
     * @return 返回一个Iso8583Message对象
     * @throws Iso8583Exception 对于非法的参数会抛出Iso8583Exception异常
     */
    public Iso8583Message unpack(byte[] array) throws CoreException {
        Iso8583Message m = null;
        try {
            m = new Iso8583Message(messageAttr.getIso8583FieldAttrs());
        } catch (CoreException e1) {
            e1.printStackTrace();
        }
        ByteArrayInputStream bis = new ByteArrayInputStream(array);
        try {
            // The header is a fixed number of bytes from the base configuration; with length 0
            // nothing is read.
            byte[] buf = new byte[messageAttr.getBaseCfg().getHeadLength()];
            bis.read(buf);
            m.setPackHead(buf);
            byte[] f0;
            Iso8583Field field = (Iso8583Field) m.getIsoFields().get(0);
            if (field == null)
                throw new Iso8583Exception("0000#消息域属性未定义");
            // The unpack format of field 0 decides how many bytes the message code takes from the
            // stream.
            f0 = field.getAttr().getUnpackFormat().unpack(bis, field.getAttr());
            m.setMsgCode(new String(f0));
            ByteArrayOutputStream bitmap = new ByteArrayOutputStream();
            // Only the first bitmap byte is read at first, so its top bit can be checked.
            bitmap.write(bis.read());
            // 位图首位为1时为128位位图
            if (byteToBits(bitmap.toByteArray()[0])[0] == 0x31) {
                buf = new byte[15];
            } else
                buf = new byte[7];
            bis.read(buf);
            bitmap.write(buf);
            byte[] bit = bitmap.toByteArray();
            String bitStr = "";
            // Builds a string of '0' and '1' characters, 64 or 128 long.
            for (int i = 0; i < bit.length; i++) {
                bitStr += new String(byteToBits(bit[i]));
            }
            // Position 0 is skipped as the flag. A '1' at position i reads field i+1 from the
            // stream with that field's format, in order. For example, "0010..." reads field 3
            // first.
            for (int i = 1; i < bitStr.length(); ) {
                if (bitStr.charAt(i) == '1') {
                    Iso8583FieldAttr attr = (Iso8583FieldAttr) messageAttr.getIso8583FieldAttrs().get(i + 1);
                    if (attr == null)
                        throw new CoreException((++i) + "域未定义");
                    byte[] tmp = attr.getFieldFormat().unpack(attr, bis);
                    field = new Iso8583Field(attr, tmp);
                    m.setBitData(i + 1, field);
                }
                ++i;
            }

        } catch (IOException ioe) {
            ioe.printStackTrace();
            throw new Iso8583Exception("0000#解包IO数据错");
        }
        return m;
    }

    /**
     * 根据bitSet的数据，生成bitMap字节数组
     *
     * @param bitSet    bitSet的对象，主要记录了打包时消息域的信息
     * @return 返回bitmap字节数组
     */
    private byte[] packBitmap(BitSet bitSet) {
        // Bit i goes to byte i/8 at position 7 - i%8, so bit 0 is the most significant bit of the
        // first byte. For example, bit 69 lands in byte 8 with mask 0x04. The result is 8 or 16
        // bytes.
        byte[] bit = new byte[bitSet.size() / 8];
        for (int i = 0; i < bitSet.size(); i++) {
            int index = i / 8;
            int offset = 7 - i % 8;
            bit[index] |= (bitSet.get(i) == true ? 1 : 0) << offset;
        }
        return bit;
    }

    /**
     * 转为二进制数据
     *
     * @param b    字节数据
     * @return 返回bitmap字节数组，每位上是二进制字节（0x31或0x30）
     */
    private byte[] byteToBits(byte b) {
        // Left-pads the binary digits with '0' to eight places. Masking with 0xff keeps a negative
        // byte from producing 32 digits. For example, 0x05 gives "101", which is copied into the
        // last three places to make "00000101".
        byte[] bytes = new byte[8];
        Arrays.fill(bytes, (byte) 0x30);
        byte[] n = Integer.toBinaryString(b & 0xff).getBytes();
        System.arraycopy(n, 0, bytes, bytes.length - n.length, n.length);
        return bytes;
    }
    /**
     * 加载xml模板
     *
     * @param mContext    Context
     * @param path    assets中的模板路径
     * @return Iso8583MessageAttr对象
     */
    private static Iso8583MessageAttr loadMessageAttr(Context mContext, String path) throws Iso8583Exception {
        // Builds a fresh attribute object; the static field is replaced only by the caller's
        // assignment.
        Iso8583MessageAttr messageAttr = new Iso8583MessageAttr();
        InputStream is;
        try {
            is = mContext.getResources().getAssets().open(path);
        } catch (IOException ioe) {
            ioe.printStackTrace();
            throw new Iso8583Exception("0000#" + ioe.getMessage());
        }
        SAXReader saxReader = new SAXReader();
        saxReader.setEncoding("UTF-8");
        // 禁止解析外部实体
        try {
            saxReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            saxReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException se) {
            // 解析器不支持该特性时保持默认设置
        }
        Document document;
        try {
            document = saxReader.read(is);
        } catch (DocumentException de) {
            throw new Iso8583Exception("#" + de.getMessage());
        } finally {
            try {
                is.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }

        // BaseCfg children are handled by element name, and elements with no matching
        // BaseCfgParser are ignored.
        Element root = (Element) document.selectSingleNode("/Fmt/BaseCfg");
        if (root == null)
            throw new Iso8583Exception("0000#BaseCfg" + "未定义");
        for (int i = 0; i < root.elements().size(); i++) {
            BaseCfgParser bse = BaseCfgParser.fromName(((Element) root.elements().get(i)).getName());
            if (bse != null)
                bse.parse(messageAttr, (Element) root.elements().get(i));
        }
        // Each Common child defines one field. Every attribute on it must have a FieldAttrParser,
        // or loading fails, and the field is stored under the index parsed from those attributes.
        root = (Element) document.selectSingleNode("/Fmt/Common");
        if (root == null)
            throw new Iso8583Exception("0000#Common" + "未定义");
        for (int i = 0; i < root.elements().size(); i++) {
            Iso8583FieldAttr attr = new Iso8583FieldAttr();
            List<Attribute> attrs = ((Element) root.elements().get(i)).attributes();
            for (int j = 0; j < attrs.size(); j++) {
                FieldAttrParser attrParser = FieldAttrParser.fromName(attrs.get(j).getName());
                if (attrParser == null) {
                    Log.e("noattr", attrs.get(j).getName());
                    throw new Iso8583Exception(attrs.get(j).getName() + "#" + "属性配置错!");
                }
                attrParser.parse(attr, attrs.get(j));

            }
            messageAttr.getIso8583FieldAttrs().put(attr.getIndex(), attr);
        }
        return messageAttr;
    }
    /**
     * The Packer entry points cast their argument, so passing the wrong type throws
     * ClassCastException.
     */
    @Override
    public Object pack(Object message) throws CoreException {
        return pack((Iso8583Message)message);
    }
    @Override
    public Object unpack(Object message) throws CoreException {
        return unpack((byte[])message);
    }
}
