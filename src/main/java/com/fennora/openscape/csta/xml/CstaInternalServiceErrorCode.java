/*
 * Maps an ISEC element in the internal service-errors namespace. It holds a single required code,
 * which Simple XML converts to the CstaISEC type, and a missing code makes parsing fail.
 */
package com.fennora.openscape.csta.xml;

import com.fennora.openscape.csta.util.CstaISEC;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.NamespaceList;
import org.simpleframework.xml.Root;

@Root(name = "ISEC")
@NamespaceList({
@Namespace(reference = "http://www.unify.com/internal-services/service-errors/ed1")
})
public class CstaInternalServiceErrorCode {

    @Element(name = "code")
    private CstaISEC code;

    public CstaISEC getCode() {
        return code;
    }

    public void setCode(CstaISEC code) {
        this.code = code;
    }
}
