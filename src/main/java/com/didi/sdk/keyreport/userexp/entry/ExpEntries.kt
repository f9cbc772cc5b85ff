package com.didi.sdk.keyreport.userexp.entry

/*
 * The user-experience requests and answers of the key-report backend. The app builds and reads no
 * field of them: they travel as JSON as they are.
 */

class ExpCommentConfig

class ExpCommentResult

class ExpPostCommentEntry

class ExpPostCommentRequest

class ExpGreatRequest
