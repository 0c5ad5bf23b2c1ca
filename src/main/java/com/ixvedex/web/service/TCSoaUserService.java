/*
 * Runs a named server-side user method through ICCTUserService in two round trips.
 * getMethodParameters comes first, because it returns the argument types that marshallArguments
 * uses to turn each Java value into a string. callMethod then sends those strings and returns the
 * method's string result. openByPass and closeByPass are the same call to one fixed method, with
 * "true" or "false" as its only argument.
 */
package com.ixvedex.web.service;

import com.teamcenter.soa.client.Connection;

public class TCSoaUserService {

    private static final String BYPASS_METHOD = "ITK_server_bypass";

    public static String openByPass(Connection connection)
    {
        return callUserSerivce( connection, BYPASS_METHOD, new Object[]{"true"});
    }

    public static String closeByPass(Connection connection)
    {
        return callUserSerivce( connection, BYPASS_METHOD, new Object[]{"false"});
    }

    public static String callUserSerivce(Connection connection, String methodName,
            Object[] marshalledArguments)
    {
        ICCTUserService userService = new ICCTUserService(connection);

        longSeqValue_uHolder argumentTypeHolder = new longSeqValue_uHolder();
        IntHolder returnParameterType = new IntHolder();

        userService.getMethodParameters(methodName, argumentTypeHolder, returnParameterType);

        int argumentTypes[] = new int[0];
        // Types are copied only when the returned union is set; otherwise the empty array is kept.
        if (argumentTypeHolder.value.is_seqValue())
        {
            argumentTypes = argumentTypeHolder.value.seqValue();
        }

        // Value i is encoded with argumentTypes[i], so the two arrays pair up by position.
        String[] marshalled = marshallArguments(argumentTypes, marshalledArguments);

        stringSeqValue_u arguments = new stringSeqValue_u();

        arguments.seqValue(marshalled);

        StringHolder returnValue = new StringHolder();

        userService.callMethod(methodName, arguments, returnValue);

        // Stays null when callMethod returned early on a service exception or partial errors, or
        // when the result union was unset.
        return returnValue.value;
    }

    private static String[] marshallArguments(int argumentTypes[], Object[] values)
    {
        int count = values.length;
        String[] marshalled = new String[count];

        for (int i = 0; i < count; i++)
        {
            // Array-typed positions are skipped and stay null in the result.
            if (!isArrayType(argumentTypes[i]))
            {
                marshalled[i] = marshallValue(argumentTypes[i], values[i]);
            }
        }
        return marshalled;
    }

    private static String marshallValue(int type, Object value)
    {
        // Any type other than 5 or 8 gives an empty string. For example, type 5 with Integer 42
        // gives "42".
        String result = "";
        switch (type)
        {
        case 5: /* integer */
            int intValue = ((Integer) value).intValue();
            result = intValue + "";
            break;
        case 8: /* string */
            String stringValue = (String) value;
            result = stringValue;
            break;
        default:
            break;
        }
        return result;
    }

    private static boolean isArrayType(int type)
    {
        boolean isArray = false;
        if (type > 100)
        {// types above 100 are array types
            isArray = true;
        }
        return isArray;
    }
}
