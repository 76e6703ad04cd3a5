// Stand-in for the Tencent IM SDK's V2TIMCustomElem: the bytes of a custom message.
package com.tencent.imsdk.v2;

/**
 * No setters here, unlike the SDK's element, which has setData, setDescription and setExtension.
 */
public class V2TIMCustomElem {
    byte[] data;
    String description;
    byte[] extension;

    public byte[] getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getExtension() {
        return extension;
    }
}
