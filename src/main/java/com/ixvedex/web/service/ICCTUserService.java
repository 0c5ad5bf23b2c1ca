package com.ixvedex.web.service;

import com.teamcenter.schemas.soa._2006_03.exceptions.ServiceException;
import com.teamcenter.services.internal.loose.core.ICTService;
import com.teamcenter.services.internal.loose.core._2011_06.ICT;
import com.teamcenter.soa.client.Connection;

/**
 * Thin client for the server-side ICCTUserService; every call goes through invokeICTMethod with
 * positional ICT.Arg arrays.
 */
public class ICCTUserService {

    private ICTService m_service;

    public ICCTUserService(Connection connection) {
        m_service = ICTService.getService(connection);
    }

    /**
     * This utility method provides a means to interface with user service and get the marshalled
     * argument information for a method.
     * 
     * @param methodName -
     *            Name of the server side method to run
     * @param argumentTypeList -
     *            populated with the user service method argument type
     * @param returnParameterType -
     *            populated with the return method type.
     */
    public void getMethodParameters(String methodName, longSeqValue_uHolder argumentTypeList,
            IntHolder returnParameterType) {
        // The server method receives a single argument, the name of the user service method to
        // describe.
        ICT.Arg[] args = new ICT.Arg[1];
        args[0] = TcUtility.createArg(methodName);

        ICT.InvokeICTMethodResponse response = null;

        try {
            response = m_service.invokeICTMethod("ICCTUserService", "getMethodParameters", args);

        } catch (ServiceException e) {                        
            // On a service failure both holders are left untouched, so the caller must cope with
            // their prior values.
            e.printStackTrace();
            return;
        }

        // Output slot 0 carries the argument type sequence and slot 1 the return type; queryArg
        // may return null for the sequence.
        argumentTypeList.value = TcUtility.queryArg( response.output[0], argumentTypeList.value );
        returnParameterType.value = TcUtility.queryArg(response.output[1], returnParameterType.value); 

    }

    /**
     * This utility method provides a means to call a user service 3GL method.
     * 
     * @param methodName -
     *            Name of the server side method to run
     * @param marshalledArguments -
     *            populated encoded arguments based on argument types passed in to the TCSoaUserService::callUserSerivce method
     * @param returnValue -
     *            populated with the return value of the method as a string
     */
    public void callMethod(String methodName, stringSeqValue_u marshalledArguments,
            StringHolder returnValue) {
        // Argument order is fixed: method name first, then the marshalled argument union.
        ICT.Arg[] args = new ICT.Arg[2];
        args[0] = TcUtility.createArg(methodName);
        args[1] = TcUtility.createArg(marshalledArguments);
        ICT.InvokeICTMethodResponse response = null;

        try {
            response = m_service.invokeICTMethod("ICCTUserService", "callMethod",
                    args);
        } catch (ServiceException e) {
            e.printStackTrace();
            return;
        }
        
        // Partial errors leave returnValue unchanged, so the caller sees its initial value,
        // usually null.
        if(response.serviceData.sizeOfPartialErrors()>0)
        {
        	return;
        }

        returnValue.value = TcUtility.queryArgStringUnion(response.output[0], returnValue.value);

    }
}
