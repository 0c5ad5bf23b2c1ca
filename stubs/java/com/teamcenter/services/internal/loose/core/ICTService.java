package com.teamcenter.services.internal.loose.core;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.internal.loose.core._2011_06.ICT;
import com.teamcenter.soa.client.Connection;
import com.teamcenter.soa.client.Store;
import com.teamcenter.soa.client.model.ServiceData;

/**
 * Stand-in for the PLM ICT service, not the real one: it runs the ICCTUserService methods
 * getMethodParameters and callMethod against the user-service methods of the in-memory Store. A
 * union is a structure whose first arg is "true" or "false" and whose second holds the value.
 */
public class ICTService {
    private static final ICTService SERVICE = new ICTService();

    /**
     * One shared instance is returned and the connection is ignored, unlike the real getService,
     * which gives the service bound to the connection passed in.
     */
    public static ICTService getService(Connection connection) {
        return SERVICE;
    }

    public ICT.InvokeICTMethodResponse invokeICTMethod(String className, String methodName, ICT.Arg[] args) throws ServiceException {
        Store.UserMethod method = Store.userMethods.get(args[0].val);
        // Only ICCTUserService is served here, and only its two methods; the real service forwards
        // to whatever server class and method are named.
        if (!"ICCTUserService".equals(className) || method == null) {
            throw new ServiceException("No method " + className + "::" + methodName + " for " + args[0].val);
        }
        ICT.InvokeICTMethodResponse response = new ICT.InvokeICTMethodResponse();
        response.serviceData = new ServiceData();
        if ("getMethodParameters".equals(methodName)) {
            ICT.Arg types = new ICT.Arg();
            types.array = new ICT.Array[]{new ICT.Array()};
            types.array[0].entries = new ICT.Entry[method.argumentTypes.length];
            for (int i = 0; i < method.argumentTypes.length; i++) {
                types.array[0].entries[i] = new ICT.Entry();
                types.array[0].entries[i].val = String.valueOf(method.argumentTypes[i]);
            }
            response.output = new ICT.Arg[]{union(types), value(String.valueOf(method.returnType))};
        } else if ("callMethod".equals(methodName)) {
            ICT.Arg[] union = args[1].structure[0].args;
            String[] values = new String[0];
            if ("true".equalsIgnoreCase(union[0].val)) {
                ICT.Entry[] entries = union[1].array[0].entries;
                values = new String[entries.length];
                for (int i = 0; i < entries.length; i++) {
                    values[i] = entries[i].val;
                }
            }
            try {
                response.output = new ICT.Arg[]{union(value(method.body.apply(values)))};
            } catch (RuntimeException e) {
                response.serviceData.addPartialError(String.valueOf(e.getMessage()));
            }
        } else {
            throw new ServiceException("No method ICCTUserService::" + methodName);
        }
        return response;
    }

    private static ICT.Arg value(String val) {
        ICT.Arg arg = new ICT.Arg();
        arg.val = val;
        return arg;
    }

    private static ICT.Arg union(ICT.Arg value) {
        ICT.Arg arg = new ICT.Arg();
        arg.structure = new ICT.Structure[]{new ICT.Structure()};
        arg.structure[0].args = new ICT.Arg[]{value("true"), value};
        return arg;
    }
}
